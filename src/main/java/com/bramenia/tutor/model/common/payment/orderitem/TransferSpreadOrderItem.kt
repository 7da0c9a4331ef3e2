/*
 * Order item holding transferSpreadName and lessonName, both defaulting to empty strings.
 */
package com.bramenia.tutor.model.common.payment.orderitem

data class TransferSpreadOrderItem(val transferSpreadName: String = "",
                                   val lessonName: String = ""
) : OpenOrderItem()
