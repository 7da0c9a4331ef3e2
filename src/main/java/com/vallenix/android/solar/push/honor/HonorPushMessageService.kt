package com.vallenix.android.solar.push.honor

import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.pushinterface.PushInfo

class HonorPushMessageService : HonorMessageService() {

    override fun onNewToken(token: String?) {
        L.d(TAG, "onNewToken: $token")
        // Null, empty or whitespace-only tokens are dropped and never reach the callback.
        if (!token.isNullOrBlank()) {
            HonorPushTarget.mTokenCallback?.onToken(token, HonorPushTarget.CHANNEL_ID_HONOR)
        }
    }

    override fun onMessageReceived(msg: HonorPushDataMsg?) {
        L.i(TAG, "onMessageReceived is called")
        // A null message is logged and goes no further.
        if (msg == null) {
            L.e(TAG, "Received message entity is null!")
            return
        }
        // Null data is sent as empty text; title and description are always empty here.
        HonorPushTarget.mPushHandler?.onMessageReceived(this, PushInfo(msg.data ?: "", "", ""))
    }

    companion object {
        const val TAG = "HonorPushMessageService"
    }
}
