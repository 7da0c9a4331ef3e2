package com.bramenia.tutor.model.common.episode.agenda

/**
 * Jam phases use "opened", not "roomOpened", and add "ongoing".
 */
enum class JamAgendaPhase(val value: String) {
    NEW("new"),
    OPENED("opened"),
    ONGOING("ongoing"),
    COMPLETED("completed"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromString(value: String?): JamAgendaPhase = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
