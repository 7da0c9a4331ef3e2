package com.bramenia.tutor.model.common.episode.agenda

enum class AgendaType(val value: String) {
    EPISODE("episode"),
    JAM("jam"),
    UNKNOWN("");

    /**
     * Only EPISODE counts, so JAM and UNKNOWN both give false.
     */
    fun isEpisodeLike(): Boolean = this == EPISODE

    companion object {
        @JvmStatic
        fun fromString(value: String?): AgendaType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
