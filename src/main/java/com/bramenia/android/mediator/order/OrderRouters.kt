/*
 * Keeps the order list route string and a Uri built from it once.
 */
package com.bramenia.android.mediator.order

import android.net.Uri
import com.bramenia.android.common.extension.nativeUri

object OrderRouters {

    const val ORDER_LIST_URL = "tutor/v2/user/order/list"

    @JvmStatic
    val orderListUri: Uri = ORDER_LIST_URL.nativeUri

}
