/*
 * Builds route strings and Uris for the lesson home, classroom, homework, episode, live room and
 * replay room pages by appending lessonId, episodeId or blob query parameters to fixed tutor
 * paths.
 */
package com.bramenia.android.mediator.lessonhome

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri
import com.bramenia.android.common.extension.nativeUrl

import kotlin.jvm.JvmStatic

object LessonHomeRouters {
    const val LESSON_HOME_URL = "tutor/lessonHome/detail"

    const val PRESTUDY_URL = "tutor/prestudy/list"

    const val ENTER_REPLAY_ROOM_URL = "tutor/enterReplayRoom"

    const val ENTER_LIVE_ROOM_URL = "tutor/enterLiveRoom"

    const val ENTER_ROOM_URL = "tutor/classroom"

    const val ENTER_REPLAY_ROOM_URL_V2 = "tutor/v2/enterReplayRoom"

    const val ENTER_LIVE_ROOM_URL_V2 = "tutor/v2/enterLiveRoom"

    const val ENTER_HOMEWORK_URL = "tutor/homework"

    const val EPISODE_URL = "tutor/episode/detail"

   /**
    * JvmOverloads gives Java callers a one-argument form that sends episodeId=0, so
    * lessonHomeUri(12) yields the query ?lessonId=12&episodeId=0.
    */
   @JvmStatic
   @JvmOverloads
   fun lessonHomeUri(lessonId:Int,episodeId:Int=0): Uri = (LESSON_HOME_URL.nativeUrl + "?lessonId=$lessonId&episodeId=$episodeId").nativeUri

   @JvmStatic
   fun enterClassRoomUri(lessonId: Int, episodeId: Int): Uri = (ENTER_ROOM_URL.nativeUrl + "?lessonId=$lessonId&episodeId=$episodeId").nativeUri

   @JvmStatic
   fun enterHomeworkUri(lessonId: Int, episodeId: Int): Uri = (ENTER_HOMEWORK_URL.nativeUrl + "?lessonId=$lessonId&episodeId=$episodeId").nativeUri

   /**
    * Unlike the Uri builders, the query is appended before nativeUrl is applied, and the result
    * stays a String.
    */
   @JvmStatic
   fun episodeUrl(lessonId: Int, episodeId: Int): String = "$EPISODE_URL?lessonId=$lessonId&episodeId=$episodeId".nativeUrl

   /**
    * A null blob still emits the key with no value, so episodeId 7 gives ?episodeId=7&blob=; the
    * path goes to nativeUri without nativeUrl.
    */
   @JvmStatic
   fun enterLiveRoomUri(episodeId: Int, blob: String? = null): Uri =  ("$ENTER_LIVE_ROOM_URL_V2?episodeId=$episodeId&blob=${blob ?: ""}").nativeUri

   @JvmStatic
   fun enterReplayRoomUri(episodeId: Int, blob: String? = null): Uri =  ("$ENTER_REPLAY_ROOM_URL_V2?episodeId=$episodeId&blob=${blob ?: ""}").nativeUri
}
