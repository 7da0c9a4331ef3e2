/*
 * Cart key strings; the argument key is the package-style PREFIX plus its name, while the
 * broadcast action has no prefix.
 */
package com.bramenia.android.mediator.cart

object CartConsts {
    const val PREFIX = "com.bramenia.mediator.cart."
    const val REQUEST_ARG_HAS_ADDED_TO_CART = "${PREFIX}REQUEST_ARG_HAS_ADDED_TO_CART"
    const val  BROADCAST_SHOPPING_CART_SUMMARY_CHANGE = "BROADCAST_SHOPPING_CART_SUMMARY_CHANGE"
}
