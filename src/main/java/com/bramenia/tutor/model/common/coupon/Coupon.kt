/*
 * Describes a user's coupon. The raw type, status and category strings stay private and are read
 * only through enum lookups, which map unmatched values to UNKNOWN.
 */
package com.bramenia.tutor.model.common.coupon

import com.vallenix.tutor.common.model.BaseData

data class Coupon(
        val id: Int = 0,
        /*优惠券名称*/
        val name: String = "",
        private val type: String = "",
        /*是否符合当前商品使用条件*/
        var valid: Boolean = false,
        /*是否即将过期*/
        var expiring: Boolean = false,
        /*折扣值或文案*/
        val value: String = "",
        /*折扣描述*/
        val valueDesc: String = "",
        /*优惠券获取时间*/
        val createdTime: Long = 0L,
        /*优惠券过期时间*/
        val expiredTime: Long = 0L,
        /*优惠券状态 valid,expired,used*/
        private val status: String = "",
        /* 优惠券是否失效 */
        private val discarded: Boolean = false,
        /*优惠券描述*/
        val desc: String = "",
        /*标签*/
        val label: String = "",
        private val category: String = "",
        var expand: Boolean = false,
        /* 优惠券领取地址 */
        val link: String = ""
) : BaseData() {

    /**
     * Status matching ignores case, so "Expired" counts here; an unknown or empty status is
     * neither expired nor used.
     */
    val isExpired: Boolean
        get() = CouponStatus.fromString(status) == CouponStatus.EXPIRED

    val isUsed: Boolean
        get() = CouponStatus.fromString(status) == CouponStatus.USED

    /**
     * Discarded is its own flag, separate from the status string.
     */
    fun isDiscarded(): Boolean = discarded

    /**
     * An empty or unrecognized type yields CouponType.UNKNOWN.
     */
    fun getType(): CouponType {
        return CouponType.fromString(type)
    }

    fun getCategory(): CouponCategory {
        return CouponCategory.fromString(category)
    }
}
