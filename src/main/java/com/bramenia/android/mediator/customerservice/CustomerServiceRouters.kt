package com.bramenia.android.mediator.customerservice

import android.net.Uri

import com.bramenia.android.common.extension.RouterUtils

object CustomerServiceRouters {

    const val CUSTOMER_SERVICE_URL = "tutor/user/message/customerService"
    @JvmStatic
    val customerServiceUri: Uri = RouterUtils.getNativeUri(CUSTOMER_SERVICE_URL)

    /**
     * The default preSaleGrade of -1 is still written into the query, e.g.
     * "...customerService?isPreSaleMode=false&preSaleGrade=-1".
     */
    @JvmStatic
    @JvmOverloads
    fun customerServiceUrl(isPreSaleMode: Boolean, preSaleGrade: Int = -1): String =
        RouterUtils.getNativeUrl(
            "$CUSTOMER_SERVICE_URL?isPreSaleMode=$isPreSaleMode&preSaleGrade=$preSaleGrade"
        )

    /**
     * The Uri is built from the already wrapped native url, so the path goes through RouterUtils
     * twice.
     */
    @JvmStatic
    @JvmOverloads
    fun customerServiceUri(isPreSaleMode: Boolean, preSaleGrade: Int = -1): Uri =
        RouterUtils.getNativeUri(customerServiceUrl(isPreSaleMode, preSaleGrade))
}
