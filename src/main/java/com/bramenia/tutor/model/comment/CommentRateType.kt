package com.bramenia.tutor.model.comment

enum class CommentRateType(val value: String) {
    ALL("all"),
    UNKNOWN("");

    companion object {
        /**
         * Exact match; null or an unlisted value gives UNKNOWN.
         */
        @JvmStatic
        fun fromStr(value: String?): CommentRateType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
