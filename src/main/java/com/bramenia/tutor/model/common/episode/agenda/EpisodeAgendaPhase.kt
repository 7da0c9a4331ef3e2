package com.bramenia.tutor.model.common.episode.agenda

/**
 * Mirrors EpisodeStatus's strings; fromString matches exactly and falls back to UNKNOWN.
 */
enum class EpisodeAgendaPhase(val value: String) {
    NEW("new"),
    ROOM_OPENED("roomOpened"),
    COMPLETED("completed"),
    FAILED("failed"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromString(value: String?): EpisodeAgendaPhase = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
