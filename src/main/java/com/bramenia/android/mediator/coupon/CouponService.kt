/*
 * A contract for the coupon module: routable Uris, the coupon list Fragment class, and argument
 * Bundles for the list's two modes, direct use or selection while placing an order.
 */
package com.bramenia.android.mediator.coupon

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri
import com.bramenia.tutor.model.common.coupon.Coupon

interface CouponService {

    /**
     * Routes this module contributes; an empty list adds none.
     */
    fun getUris(): List<TutorUri>

    /**
     * 获取优惠券列表界面的 Fragment Class 对象
     */
    fun getCouponListFragmentClass(): Class<out Fragment>

    /**
     * 创建一个可以直接使用优惠券的优惠券列表界面的参数 Bundle
     */
    fun createCouponListBundleShowCouponUse(): Bundle?

    /**
     * 创建一个可以选择下单时使用优惠券的优惠券列表界面的参数 Bundle
     */
    fun createCouponListBundleSelectCoupon(orderId: Int, coupon: Coupon?): Bundle
}
