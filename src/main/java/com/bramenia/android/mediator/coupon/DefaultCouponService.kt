/*
 * A fallback coupon service that registers no routes, names the base Fragment class and returns
 * fresh empty Bundles.
 */
package com.bramenia.android.mediator.coupon

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri
import com.bramenia.tutor.model.common.coupon.Coupon

class DefaultCouponService : CouponService {
    override fun getUris(): List<TutorUri> = emptyList()

    override fun getCouponListFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }

    /**
     * Narrows the interface's nullable return to non-null, with a new empty Bundle on each call.
     */
    override fun createCouponListBundleShowCouponUse(): Bundle {
        return Bundle()
    }

    /**
     * orderId and coupon are ignored, so no chosen coupon reaches the Bundle.
     */
    override fun createCouponListBundleSelectCoupon(orderId: Int, coupon: Coupon?): Bundle {
        return Bundle()
    }
}
