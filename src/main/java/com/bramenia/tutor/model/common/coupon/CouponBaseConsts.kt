/*
 * Holds one shared string constant whose value equals its name.
 */
package com.bramenia.tutor.model.common.coupon

class CouponBaseConsts {
    companion object {
        const val SELECT_COUPON = "SELECT_COUPON"
    }
}
