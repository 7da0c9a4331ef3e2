/*
 * Keeps the lesson order payment route and a Uri built from it once.
 */
package com.bramenia.android.mediator.payment

import android.net.Uri
import com.bramenia.android.common.extension.nativeUri

object PaymentRouters {

    const val PAYMENT_URL = "tutor/user/lessonOrder/pay"

    @JvmStatic
    val paymentUri: Uri = PAYMENT_URL.nativeUri

}
