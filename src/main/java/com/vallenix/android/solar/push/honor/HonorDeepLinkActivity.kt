package com.vallenix.android.solar.push.honor

import android.app.Activity
import android.os.Bundle
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.pushinterface.PushInfo

/**
 * Opened from a notification click; forwards the "data" query parameter to the push handler.
 */
class HonorDeepLinkActivity : Activity() {

    private val TAG = "HonorDeepLinkActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var content = ""
        try {
            // A missing intent, data or parameter gives empty content, which is still forwarded.
            content = intent?.data?.getQueryParameter("data") ?: ""
            HonorPushTarget.mPushHandler?.onNotificationClick(this, PushInfo(content, "", ""))
        } catch (e: Throwable) {
            // Any failure, the handler's included, is only logged, and the activity still
            // finishes.
            L.d(TAG, e.message ?: "", e)
        }
        L.i(TAG, "onNotificationMessageClicked content: $content")
        // Finishes at once; it shows nothing of its own.
        finish()
    }
}
