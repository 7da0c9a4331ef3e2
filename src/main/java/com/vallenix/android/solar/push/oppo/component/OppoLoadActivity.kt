/*
 * Turns the extras of the intent that opened this screen into one JSON object, hands it to the
 * shared handler in OppoPushTarget as a notification click, and then closes at once. Each extra
 * key becomes a JSON key.
 */
package com.vallenix.android.solar.push.oppo.component

import android.app.Activity
import android.os.Bundle
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.push.oppo.OppoPushTarget
import com.vallenix.android.solar.pushinterface.PushInfo
import org.json.JSONArray
import org.json.JSONObject

class OppoLoadActivity : Activity() {

    val TAG = "OppoLoadActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        L.i(TAG, "OppoLoadActivity， onCreate")
        val bundle = intent.extras
        val jsonObject = JSONObject()
        try {
            bundle?.keySet()?.forEach {
                // Bundle.getString returns null for a non-string extra, so such extras are stored
                // as an empty string.
                val value = bundle.getString(it) ?: ""
                // Extras that look like a JSON array are stored as arrays, the rest as plain strings
                if (value.trim().startsWith("[")) {
                    // A value that starts with [ but is not valid JSON throws here, and the catch
                    // below then skips the handler call, so no click is reported.
                    jsonObject.put(it, JSONArray(value))
                } else {
                    jsonObject.put(it, value)
                }
            }
            val pushInfo = PushInfo(jsonObject.toString(), "", "")
            OppoPushTarget.mPushHandler?.onNotificationClick(applicationContext, pushInfo)
        } catch (e: Throwable) {
            L.d(TAG, e.message ?: "", e)
        }
        L.i(TAG, "onNotificationMessageClicked content: " + jsonObject)
        // This runs whether or not parsing succeeded, so the activity never stays on screen.
        finish()
    }
}
