package com.bramenia.tutor.model.common.episode

/**
 * LIVE is the only named category; fromValue folds the rest into UNKNOWN.
 */
enum class EpisodeCategory(val value: String) {
    LIVE("live"),
    UNKNOWN("");

    companion object {
        /**
         * Exact match; null or unlisted values give UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: String?): EpisodeCategory = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
