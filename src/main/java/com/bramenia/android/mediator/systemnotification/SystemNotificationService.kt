/*
 * Declares the system notification contract: an unread count, parsing a Bundle into a pair or a
 * message, updating or clearing notifications, telling which ids are system chats, the routes, and
 * the notification screen fragment.
 */
package com.bramenia.android.mediator.systemnotification

import android.os.Bundle
import android.util.Pair

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

interface SystemNotificationService {

    val unreadMessageCount: Int

    /**
     * This is android.util.Pair, not Kotlin's Pair, so callers read first and second as fields.
     */
    fun parseData(bundle: Bundle): Pair<Int, String>?

    fun parseMessage(bundle: Bundle): String?

    fun updateSystemNotification()

    fun clear()

    fun isSystemChat(id: Int): Boolean

    val uris: List<TutorUri>

    fun createSystemNotificationFragment(): Fragment
}
