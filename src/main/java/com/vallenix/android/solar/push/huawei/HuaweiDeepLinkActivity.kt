/*
 * Runs inside a try, so any failure is logged at debug level and never crashes the activity.
 * finish() is reached on every path, so the screen closes immediately after forwarding.
 */
package com.vallenix.android.solar.push.huawei

import android.app.Activity
import android.os.Bundle
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.pushinterface.PushInfo

/**
 * Opened from a notification click; forwards the "data" query parameter to the push handler.
 */
class HuaweiDeepLinkActivity : Activity() {

    val TAG = "HuaweiDeepLinkActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        L.i(TAG, "HuaweiDeepLinkActivity， onCreate")
        var content: String? = ""
        try {
            val intent = this.intent
            val uri = intent?.data
            content = if (intent != null && uri != null) {
                uri.getQueryParameter("data")
            } else {
                null
            }
            // A missing intent, URI or parameter becomes an empty string, so the handler still
            // receives a PushInfo.
            content = content ?: ""

            val pushInfo = PushInfo(content, "", "")

            HuaweiPushTarget.mHandler?.onNotificationClick(this, pushInfo)

        } catch (e: Throwable) {
            L.d(TAG, e.message ?: "", e)
        }

        L.i(TAG, "onNotificationMessageClicked content: $content")
        finish()
    }

}
