package com.bramenia.tutor.model.common.payment.orderitem

/**
 * The order item class for each productType.
 */
enum class OpenOrderItemType(val value: String, val itemClass: Class<out OpenOrderItem>) {
    /**
     * GIFT_SPREAD and EARNEST share one item class; only the productType string tells them apart.
     */
    GIFT_SPREAD("giftSpread", GiftSpreadOrEarnestOrderItem::class.java),
    EARNEST("earnest", GiftSpreadOrEarnestOrderItem::class.java),
    TRANSFER_SPREAD("transferSpread", TransferSpreadOrderItem::class.java),
    UNKNOWN("", UnkownOpenOrderItem::class.java);

    companion object {
        /**
         * A null or unlisted productType gives UNKNOWN and so UnkownOpenOrderItem.
         */
        @JvmStatic
        fun from(value: String?): OpenOrderItemType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
