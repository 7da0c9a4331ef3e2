/*
 * Carries the figures for one payment: the amounts as strings, the chosen coupon, and flags for
 * which ways to pay apply.
 */
package com.bramenia.tutor.model.common.payment

import com.vallenix.tutor.common.model.BaseData

/**
 * Every field has a default, so a bare instance has blank amounts and all flags false.
 * thirdPartyPayTypes defaults to null rather than an empty list, so readers must handle null.
 */
data class PaymentInfo(
        val balance: String = "",   //balance: 用户拥有的余额.
        val coin: String = "",      //coin: 用户拥有的猿币。
        val couponFee: String = "", //couponFee:用户券的金额。
        val couponId: Int = 0,      //couponId:用户使用的券id，不使用/无券,则为 0。
        val couponName: String = "",//couponName:用户使用的券名字，不使用/无券,则为空。
        val discount: String = "",  //discount:优惠价格。
        val dueFee: String = "",    //dueFee:课程要支付的金额
        val thirdPartyPayTypes: List<String>? = null,    //thirdPartyPayTypes: 可用于第三方支付的支付方式列表

        val withBalancePay: Boolean = false,//withBalancePay: 是否可使用余额支付
        val withCoin: Boolean = false,//withCoin:是否使用猿币。
        val withCoupon: Boolean = false,//withCoupon:是否使用用户券。
        val withDiscount: Boolean = false//withDiscount:是否使用优惠.
) : BaseData()
