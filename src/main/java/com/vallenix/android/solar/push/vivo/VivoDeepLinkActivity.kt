/*
 * Opened from a notification through a deep link, this takes the data query parameter from the
 * link, passes it to VivoPushTarget's shared handler as a click, and finishes.
 */
package com.vallenix.android.solar.push.vivo

import android.app.Activity
import android.os.Bundle
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.pushinterface.PushInfo

class VivoDeepLinkActivity : Activity() {

    private val TAG = "VivoDeepLinkActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        L.i(TAG, "VivoDeepLinkActivity， onCreate")
        var content = ""
        try {
            // A missing intent, link or parameter gives empty content, which is still passed on.
            content = intent?.data?.getQueryParameter("data") ?: ""
            val pushInfo = PushInfo(content, "", "")
            VivoPushTarget.mPushHandler?.onNotificationClick(this, pushInfo)
        } catch (e: Throwable) {
            L.d(TAG, e.message ?: "", e)
        }
        L.i(TAG, "onNotificationMessageClicked content: $content")
        finish()
    }
}
