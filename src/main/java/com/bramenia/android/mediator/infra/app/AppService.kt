/*
 * Declares app-wide hooks for login reporting, key-data recording, display modes, app identity,
 * routes and notifications. Members without bodies must be implemented, and the rest default to
 * doing nothing or returning false.
 */
package com.bramenia.android.mediator.infra.app

import android.content.Context
import android.view.View
import com.bramenia.android.mediator.router.TutorUri

interface AppService {

    fun reportLoginSuccess()

    fun recordKeyDataTypeEmbedded()

    fun recordKeyDataTypePromotion()

    /**
     * Unlike the two recordKeyDataType methods, this one has an empty default body, so an
     * implementer may skip it.
     */
    fun recordKeyData() {}

    fun isEyeShieldMode(): Boolean

    fun isNightMode(): Boolean

    fun night(view: View)

    val appName: String

    val urls: List<TutorUri>

    val mentorRoleName: String

    fun notifyMessage(context: Context, content: String, uri: String, notifyId: Int)

    //App是否处于前台
    fun isAppInForeground(): Boolean {
        return false
    }

    fun isForegroundInTutor(): Boolean {
        return false
    }

    fun isAppVisible(): Boolean {
        return false
    }

    fun isSFGMode(): Boolean {
        return false
    }
}
