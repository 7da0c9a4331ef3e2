/*
 * Turns raw status strings into a fixed set of entrance states.
 */
package com.bramenia.tutor.model.common.lesson

enum class EntranceStatus(val value: String) {
    FAIL("fail"),
    ENTERED_AFTER_ASSESSMENT("enteredAfterAssessment"),
    ENTERED("entered"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String?): EntranceStatus {
            // The comparison is exact and case-sensitive, so "Fail" or null yields UNKNOWN, and so
            // does an empty string.
            for (status in EntranceStatus.values()) {
                if (status.value == value) {
                    return status
                }
            }
            return UNKNOWN
        }
    }
}
