/*
 * Carries an episode's id, timing, title, team and teacher; validate checks the fields in a fixed
 * order and returns the first failing field's name, or an empty string when all pass; status and
 * liveCategory are not checked.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class StudentEnterRoomCommonKeypath(
    val episodeId: Int,
    val status: Int,
    val startTime: Long,
    val endTime: Long,
    val openMsBeforeStart: Long,
    val liveCategory: Int,
    val title: String,
    val teamId: Int,
    val teacherId: Int
) : Serializable {
    fun validate(): String {
        if (episodeId <= 0) {
            return "episodeId"
        }
        if (startTime <= 0) {
            return "startTime"
        }
        if (endTime <= 0) {
            return "endTime"
        }
        if (openMsBeforeStart < 0) {
            return "openMsBeforeStart"
        }
        if (title.isNullOrEmpty()) {
            return "title"
        }
        // A team id of zero passes, while the teacher id must be positive.
        if (teamId < 0) {
            return "teamId"
        }
        if (teacherId <= 0) {
            return "teacherId"
        }
        return ""
    }
}
