/*
 * Holds the cart list route path and its Uri, built once via nativeUri.
 */
package com.bramenia.android.mediator.cart

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri

object CartRouters {
    const val CART_LIST_URL = "tutor/cart"
    @JvmStatic
    val cartListUri: Uri = CART_LIST_URL.nativeUri
}
