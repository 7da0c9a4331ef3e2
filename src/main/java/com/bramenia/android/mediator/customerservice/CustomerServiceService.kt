/*
 * A contract for the customer service module: enablement, init and logout, routes, chat arguments,
 * contact actions and unread message counts.
 */
package com.bramenia.android.mediator.customerservice

import android.content.Context
import android.os.Bundle

import com.bramenia.android.mediator.router.TutorUri

interface CustomerServiceService {

    fun getEnabled(): Boolean

    fun init()

    fun logout()

    fun getUris(): List<TutorUri>

    /**
     * 创建客服的 Fragment Bundle
     */
    fun createChatBundle(contextMessage: String?, extra: Any?): Bundle

    fun contact(context: Context?)

    fun contact(context: Context?, tel: String)

    /**
     * 当前未读数
     */
    fun getUnreadMessageCount(): Int

    /**
     * The return type is nullable, so callers must handle implementations that offer no unread
     * helper.
     */
    fun createUnreadHelper(listener: CustomerServiceUnreadListener): CustomerServiceUnreadHelper?
}
