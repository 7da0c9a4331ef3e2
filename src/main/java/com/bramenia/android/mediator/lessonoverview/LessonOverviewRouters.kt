/*
 * Chooses how to open the lesson overview page: a native route Uri, or, in pad mode, web-view
 * parameters from createWebLessonOverviewParams.
 */
package com.bramenia.android.mediator.lessonoverview

import android.net.Uri
import android.os.Bundle

import com.bramenia.android.common.extension.nativeUri
import com.bramenia.android.common.extension.nativeUrl

import kotlin.jvm.JvmStatic

object LessonOverviewRouters {
    const val LESSON_OVERVIEW_URL = "tutor/lesson/detail"

    @JvmStatic
    fun lessonOverviewUri(lessonId: Int, teamId: Int, keyfrom: String? = null): Uri {
        var url = LESSON_OVERVIEW_URL.nativeUrl + "?lessonId=$lessonId&teamId=$teamId"
        // keyfrom is added only when it is non-null, so lessonId 5 and teamId 3 with no keyfrom
        // give ?lessonId=5&teamId=3.
        if (keyfrom != null) {
            url = "$url&keyfrom=$keyfrom"
        }
        return url.nativeUri
    }

    @JvmStatic
    @JvmOverloads
    fun pickLessonOverViewJumpParams(isPadMod: Boolean, baseUrl: String, lessonId: Int, teamId: Int, keyFrom: String? = null): LessonOverViewJumpParams {
        // In pad mode keyFrom is not passed on; otherwise the native Uri is paired with an empty
        // Bundle.
        return if (isPadMod) {
            createWebLessonOverviewParams(baseUrl, lessonId, teamId)
        } else {
            LessonOverViewJumpParams(lessonOverviewUri(lessonId, teamId, keyFrom), Bundle())
        }
    }
}
