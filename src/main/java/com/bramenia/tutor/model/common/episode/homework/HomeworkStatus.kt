package com.bramenia.tutor.model.common.episode.homework

/**
 * An exact match is required; anything else, including null, gives UNKNOWN.
 */
enum class HomeworkStatus(val value: String) {
    NEW("new"),
    SUBMITTED("submitted"),
    CORRECTED("corrected"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromString(value: String?): HomeworkStatus = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
