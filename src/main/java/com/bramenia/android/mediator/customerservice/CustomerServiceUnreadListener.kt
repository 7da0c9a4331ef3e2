/*
 * A callback for changes to the customer service unread count and the red dot state.
 */
package com.bramenia.android.mediator.customerservice

interface CustomerServiceUnreadListener {
    /** 当前未读数发生变化 */
    fun onCustomerServiceUnreadChanged(unreadCount: Int, showRedDot: Boolean)
}
