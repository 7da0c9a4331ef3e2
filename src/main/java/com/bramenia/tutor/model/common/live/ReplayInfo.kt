/*
 * Holds a replay's length, offline sizes and status, keeping the status as a raw string and
 * mapping it to Status on each read.
 */
package com.bramenia.tutor.model.common.live

import com.vallenix.tutor.common.model.BaseData

data class ReplayInfo(
    val durationMs: Long = 0L,
    val episodeId: Long = 0L,
    val episodeReplayStatus: String = "",
    val offlineSize: Double = 0.0,
    val slimOfflineSize: Long = 0L,
    val withSlimVersion: Boolean = false,
    var replayExpired: Boolean = false
) : BaseData() {

    enum class Status(val status: String) {
        UNKNOWN(""),
        NOT_SUPPORT("notSupport"),
        REPLAY_NOT_READY("replayNotReady"),
        REPLAY_FORBIDDEN("replayForbidden"),
        REPLAY_EXPIRED("replayExpired"),
        REPLAY_READY("replayReady");

        companion object {
            fun fromValue(status: String): Status {
                // Exact, case-sensitive match, so "ReplayReady" falls back to UNKNOWN rather than
                // throwing.
                return values().firstOrNull { status == it.status } ?: UNKNOWN
            }
        }
    }

    /**
     * Derived on each access, not stored.
     */
    val episodeReplayStatus_2: Status
        get() = Status.fromValue(episodeReplayStatus)
}
