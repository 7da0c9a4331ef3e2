/*
 * Parses coupon type strings into enum values.
 */
package com.bramenia.tutor.model.common.coupon

enum class CouponType(val value: String) {
    UNKNOWN("unknown"),
    TUTORIAL("tutorial"),
    LESSON_GENERAL("lessonGeneral");

    companion object {
        /**
         * Matching ignores case, so "LESSONGENERAL" gives LESSON_GENERAL; unmatched input gives
         * UNKNOWN.
         */
        internal fun fromString(value: String): CouponType = values().find { it.value.equals(value, true) }
                ?: UNKNOWN
    }
}
