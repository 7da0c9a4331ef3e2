package com.bramenia.tutor.model.common.payment.orderitem;

/**
 * An order item whose productType is missing or not listed in OpenOrderItemType.
 */
public class UnkownOpenOrderItem extends OpenOrderItem {
}
