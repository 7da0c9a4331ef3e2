/*
 * Contract for lesson list screens, giving the Fragment classes to instantiate and a Bundle for
 * coupon lesson lists; each method defaults to the base Fragment class or an empty Bundle.
 */
package com.bramenia.android.mediator.lessonlist

import android.os.Bundle

import androidx.fragment.app.Fragment

interface LessonListService {
    fun getLessonListFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }

    fun getBundleGroupFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }

    fun createCouponLessonListBundle(couponId: Int): Bundle {
        return Bundle()
    }

    /**
     * 优惠券详情页的Fragment
     */
    fun getCouponLessonListFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }
}
