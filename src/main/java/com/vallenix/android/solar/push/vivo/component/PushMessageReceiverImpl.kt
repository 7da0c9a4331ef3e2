/*
 * Receives vivo SDK callbacks for notification clicks and new registration ids, and forwards them
 * to the handler and token callback stored in VivoPushTarget's companion object.
 */
package com.vallenix.android.solar.push.vivo.component

import android.content.Context
import android.util.Log
import com.vallenix.android.solar.push.vivo.VivoPushTarget
import com.vallenix.android.solar.pushinterface.PushInfo
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    val TAG = "PushMessageReceiverImpl"

    override fun onNotificationMessageClicked(context: Context, msg: UPSNotificationMessage) {
        // The skip content becomes the payload, and the title and body fill the other two PushInfo
        // fields.
        val content = msg.skipContent
        val title = msg.title
        val des = msg.content
        val pushInfo = PushInfo(content, title, des)
        VivoPushTarget.mPushHandler?.onNotificationClick(context, pushInfo)
        Log.d(TAG, "onNotificationClick content: ${msg.content}")
    }

    override fun onReceiveRegId(context: Context, regId: String) {
        // Unlike registerSDK, this path forwards the id without a blank check.
        VivoPushTarget.mTokenCallback?.onToken(regId, VivoPushTarget.CHANNEL_ID_VIVO)
        Log.d(TAG, "onReceiveRegId")
    }
}
