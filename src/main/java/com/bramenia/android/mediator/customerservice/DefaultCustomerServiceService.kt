/*
 * A fallback customer service that reports itself disabled and has no routes or unread messages.
 * Its init, logout and contact methods do nothing, and it returns an empty chat Bundle.
 */
package com.bramenia.android.mediator.customerservice

import android.content.Context
import android.os.Bundle

import com.bramenia.android.mediator.router.TutorUri

class DefaultCustomerServiceService : CustomerServiceService {
    /**
     * Always false, which matches the empty behaviour of every other member here.
     */
    override fun getEnabled(): Boolean = false

    override fun init() {

    }

    override fun logout() {

    }

    override fun getUris(): List<TutorUri> = emptyList()

    override fun createChatBundle(contextMessage: String?, extra: Any?): Bundle = Bundle()

    override fun contact(context: Context?) {

    }

    override fun contact(context: Context?, tel: String) {

    }

    override fun getUnreadMessageCount(): Int = 0

    /**
     * Returns null and never stores the listener, so the listener is never notified.
     */
    override fun createUnreadHelper(listener: CustomerServiceUnreadListener): CustomerServiceUnreadHelper? {
        return null
    }
}
