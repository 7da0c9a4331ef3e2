/*
 * Implements PaymentService with no routes and no-op methods. init keeps neither id, and
 * alertExpressAvailability shows nothing and never calls continueCallback. The fragment-to-Bundle
 * builders keep their interface defaults.
 */
package com.bramenia.android.mediator.payment

import android.app.Activity
import com.bramenia.android.mediator.router.TutorUri

internal class DefaultPaymentService : PaymentService {

    override val uris: List<TutorUri>
        get() = listOf()

    override fun init(qqAppId: String, wxAppId: String) {
    }

    override fun alertExpressAvailability(
        activity: Activity,
        title: String,
        rawDesc: String,
        positiveHint: String,
        continueCallback: () -> Unit
    ) {
    }
}
