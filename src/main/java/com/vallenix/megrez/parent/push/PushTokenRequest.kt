package com.vallenix.megrez.parent.push

import android.util.Log
import com.vallenix.android.solar.push.IRegisterPushRequest
import com.vallenix.megrez.parent.RNEventEmitter.RNEventEmitter

/**
 * Hands the vendor push token and its channel on to JS, which registers it for the signed-in user;
 * the event waits in RNEventEmitter's queue until JS is ready.
 */
class PushTokenRequest : IRegisterPushRequest {
    /**
     * Returns false only when emit throws. True means the event was handed on, not that JS
     * registered the token.
     */
    override fun doRegisterRequest(token: String, channel: Int): Boolean {
        return try {
            RNEventEmitter.emit("onPushToken", mapOf("token" to token, "channel" to channel))
            true
        } catch (e: Exception) {
            Log.e("PushTokenRequest", "register push token failed", e)
            false
        }
    }
}
