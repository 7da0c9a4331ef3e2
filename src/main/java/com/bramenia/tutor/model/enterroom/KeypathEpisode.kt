/*
 * Data for entering a room for one episode: common and user keypaths, open time, lesson id and
 * room close delay, plus teacher, team and record-live details, which may each be null.
 */
package com.bramenia.tutor.model.enterroom

import com.vallenix.tutor.enterroomkeypath.StudentEnterRoomCommonKeypath
import com.vallenix.tutor.enterroomkeypath.StudentEnterRoomUserKeypath

data class KeypathEpisode(
        val commonKeypath: StudentEnterRoomCommonKeypath,
        val userKeypath: StudentEnterRoomUserKeypath,
        val category: String?,
        val openTime: Long,
        val lessonId: Int,
        val teacher: Teacher?,
        val team: Team?,
        val recordLiveInfo: RecordLiveInfo?,
        val roomCloseMsAfterEndBelling: Long
)
