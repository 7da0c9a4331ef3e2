package com.bramenia.tutor.model.common.episode

/**
 * Uses the same strings as EpisodeAgendaPhase. Matching is exact, so "RoomOpened" gives UNKNOWN.
 */
enum class EpisodeStatus(val value: String) {
    NEW("new"),
    ROOM_OPENED("roomOpened"),
    COMPLETED("completed"),
    FAILED("failed"),
    UNKNOWN("");

    /**
     * Over once completed or failed, as an agenda item's episode phase.
     */
    fun isClassOver(): Boolean = this == COMPLETED || this == FAILED

    /**
     * A null or unlisted value gives UNKNOWN.
     */
    companion object {
        @JvmStatic
        fun fromString(value: String?): EpisodeStatus = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
