/*
 * Maps home tab names to enum constants.
 */
package com.bramenia.android.mediator.infra.app

enum class HomeTab(val value: String) {
    // 未定义或者暂时无法获取
    UNKNOWN(""),

    LESSON("lesson"),
    MY_COURSE("my_course"),
    USER_CENTER("user_center");

    companion object {
        /**
         * Matches value by case-sensitive linear search. A null input, or an unmatched string such
         * as "Lesson", falls back to UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: String?): HomeTab {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
