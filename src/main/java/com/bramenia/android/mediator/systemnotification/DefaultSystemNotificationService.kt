/*
 * Provides a SystemNotificationService that does nothing. The unread count is zero, both parse
 * methods return null, updates and clears are empty, no id counts as a system chat, no routes are
 * listed, and the screen is a blank Fragment, so callers get empty results instead of failures.
 */
package com.bramenia.android.mediator.systemnotification

import android.os.Bundle
import android.util.Pair

import androidx.fragment.app.Fragment

import com.bramenia.android.mediator.router.TutorUri

import kotlin.collections.emptyList

class DefaultSystemNotificationService : SystemNotificationService {
    override val unreadMessageCount: Int
        get() = 0

    /**
     * The returned android.util.Pair would carry an Int and a String, but here it is always null.
     */
    override fun parseData(bundle: Bundle): Pair<Int, String>? {
        return null
    }

    override fun parseMessage(bundle: Bundle): String? {
        return null
    }

    override fun updateSystemNotification() {
    }

    override fun clear() {
    }

    override fun isSystemChat(id: Int): Boolean {
        return false
    }

    override val uris: List<TutorUri> = emptyList()

    override fun createSystemNotificationFragment(): Fragment {
        return Fragment()
    }
}
