/*
 * Order item that holds either giftSpreadName or earnestProductName, plus lessonName, and exposes
 * one title built from the first two.
 */
package com.bramenia.tutor.model.common.payment.orderitem

data class GiftSpreadOrEarnestOrderItem(private val giftSpreadName: String = "",
                                        private val earnestProductName: String = "",
                                        val lessonName: String = ""
) : OpenOrderItem() {

    /**
     * Uses giftSpreadName unless it is blank or whitespace-only, and otherwise falls back to
     * earnestProductName, so the title is blank when both names are blank.
     */
    val orderItemTitle: String
        get() = if (giftSpreadName.isNotBlank()) giftSpreadName else earnestProductName

}
