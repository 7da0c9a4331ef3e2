/*
 * Parses coupon status strings; it is internal, so only its own module can use it.
 */
package com.bramenia.tutor.model.common.coupon

internal enum class CouponStatus(val value: String) {
    VALID("valid"),
    EXPIRED("expired"),
    USED("used"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching ignores case; unmatched input, including empty, falls back to UNKNOWN.
         */
        fun fromString(string: String): CouponStatus = values().find { it.value.equals(string, true) }
                ?: UNKNOWN
    }
}
