/*
 * Parses coupon category strings into enum values.
 */
package com.bramenia.tutor.model.common.coupon

enum class CouponCategory(val value: String) {
    CASH("cash"),
    DISCOUNT("discount"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching ignores case, so "Cash" gives CASH; unmatched or empty input gives UNKNOWN.
         */
        fun fromString(value: String): CouponCategory = values().find { it.value.equals(value, true) }
                ?: UNKNOWN
    }
}
