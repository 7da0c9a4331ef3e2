package com.bramenia.android.mediator.payment

import android.net.Uri
import com.bramenia.android.common.extension.RouterUtils

object PaymentRouters {

    const val PAYMENT_URL = "tutor/user/lessonOrder/pay"

    @JvmStatic
    val paymentUri: Uri = RouterUtils.getNativeUri(PAYMENT_URL)

}
