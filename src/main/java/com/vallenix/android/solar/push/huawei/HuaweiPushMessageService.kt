/*
 * Receives HMS callbacks and routes them through HuaweiPushTarget's static fields. A token that
 * isn't blank goes to its token callback with channel 9. Message data goes, wrapped in a PushInfo,
 * to its handler.
 */
package com.vallenix.android.solar.push.huawei

import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.pushinterface.PushInfo
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiPushMessageService : HmsMessageService() {

    val TAG = "HuaweiPushMessageService"

    override fun onNewToken(token: String) {
        L.d("$TAG", "收到PUSH token, token 内容为:$token")
        if (!token.isBlank()) {
            HuaweiPushTarget.mTokenCallback?.onToken(token, HuaweiPushTarget.CHANNEL_ID_HUAWEI_V5)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        L.i(TAG, "onMessageReceived is called")
        // A null message is logged and ignored. Null data is passed on as an empty string.
        if (remoteMessage == null) {
            L.e(TAG, "Received message entity is null!")
            return
        }

        HuaweiPushTarget.mHandler?.onMessageReceived(
            this,
            PushInfo(remoteMessage.data ?: "", "", "")
        )
    }

}
