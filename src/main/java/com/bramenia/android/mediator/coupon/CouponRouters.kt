/*
 * Holds the coupon route constants; the list route is also turned into a Uri once, through the
 * nativeUri extension.
 */
package com.bramenia.android.mediator.coupon

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri

object CouponRouters {
    const val COUPON_LIST_URL = "tutor/user/coupon/list"
    const val COUPON_EXCHANGE_URL = "/sns/exchange"

    @JvmStatic
    val couponListUri: Uri = COUPON_LIST_URL.nativeUri
}
