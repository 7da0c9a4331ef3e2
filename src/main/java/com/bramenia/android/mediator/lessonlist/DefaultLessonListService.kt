/*
 * Fallback LessonListService: each Fragment class getter returns the plain androidx Fragment
 * class, and the coupon bundle is a new empty Bundle whatever the couponId.
 */
package com.bramenia.android.mediator.lessonlist

import android.os.Bundle

import androidx.fragment.app.Fragment

class DefaultLessonListService : LessonListService {
    override fun getLessonListFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }

    override fun getBundleGroupFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }

    override fun createCouponLessonListBundle(couponId: Int): Bundle {
        return Bundle()
    }

    override fun getCouponLessonListFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }
}
