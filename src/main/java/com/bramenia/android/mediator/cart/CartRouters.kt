package com.bramenia.android.mediator.cart

import android.net.Uri

import com.bramenia.android.common.extension.RouterUtils

object CartRouters {
    const val CART_LIST_URL = "tutor/cart"
    @JvmStatic
    val cartListUri: Uri = RouterUtils.getNativeUri(CART_LIST_URL)
}
