/*
 * Builds the customer service routes: a fixed Uri, and query-string variants for pre-sale mode and
 * grade that extensions turn into native URLs and Uris.
 */
package com.bramenia.android.mediator.customerservice

import android.net.Uri

import com.bramenia.android.common.extension.nativeUri
import com.bramenia.android.common.extension.nativeUrl

object CustomerServiceRouters {

    const val CUSTOMER_SERVICE_URL = "tutor/user/message/customerService"
    @JvmStatic
    val customerServiceUri: Uri = CUSTOMER_SERVICE_URL.nativeUri

    @JvmStatic
    @JvmOverloads
    fun customerServiceUrl(isPreSaleMode: Boolean, preSaleGrade: Int = -1): String =
        "$CUSTOMER_SERVICE_URL?isPreSaleMode=$isPreSaleMode&preSaleGrade=$preSaleGrade".nativeUrl

    /**
     * Routes through customerServiceUrl first, so the Uri is built from the nativeUrl output
     * rather than the raw path.
     */
    @JvmStatic
    @JvmOverloads
    fun customerServiceUri(isPreSaleMode: Boolean, preSaleGrade: Int = -1): Uri =
        customerServiceUrl(isPreSaleMode, preSaleGrade).nativeUri
}
