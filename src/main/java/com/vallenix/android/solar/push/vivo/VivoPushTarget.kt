/*
 * Connects the app to vivo push through IPushTarget. initSDK configures the client. registerSDK
 * turns push on and, on success, asks for the registration id and hands it to the token callback.
 * The handler and token callback live in the companion object, so the activity and receiver
 * components the system creates on their own can reach them. setTargetEnable switches the SDK's
 * command service and the message receiver on or off together.
 */
package com.vallenix.android.solar.push.vivo

import android.content.Context
import android.os.Build
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.push.vivo.component.PushMessageReceiverImpl
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.IPushTarget
import com.vallenix.android.solar.pushinterface.IPushTokenCallback
import com.vallenix.android.solar.pushinterface.setComponentState
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.vivo.push.sdk.service.CommandClientService
import com.vivo.push.util.VivoPushException
import java.util.Locale

class VivoPushTarget : IPushTarget {

    val TAG = "VPushTarget"

    @Throws(VivoPushException::class)
    override fun initSDK(context: Context) {
        L.d(TAG, "start initSDK.....")
        val vivoPushConfig = PushConfig.Builder()
            .agreePrivacyStatement(true)
            .build()
        PushClient.getInstance(context.applicationContext).initialize(vivoPushConfig)
    }

    override fun registerSDK(context: Context) {
        L.d(TAG, "start registerSDK.....")
        PushClient.getInstance(context.applicationContext).turnOnPush { state ->
            if (state == 0) {
                PushClient.getInstance(context)
                    .getRegId(object : IPushQueryActionListener {
                        override fun onSuccess(token: String?) {
                            L.d(TAG, "turn on push success! token: $token")
                            // Null or blank ids are dropped, so this path only delivers usable
                            // tokens. PushMessageReceiverImpl.onReceiveRegId can also deliver the
                            // id.
                            if (!token.isNullOrBlank()) {
                                mTokenCallback?.onToken(token, CHANNEL_ID_VIVO)
                            }
                        }

                        override fun onFail(state: Int?) {
                            L.d(TAG, "getRegId fail, stateCode: $state")
                        }
                    })
            } else {
                L.d(TAG, "turn on push fail, stateCode: $state")
            }
        }
    }

    override fun isSupportPush(context: Context): Boolean {
        // Both checks must pass. The manufacturer must contain vivo in any case (for example,
        // "VIVO" lowercases to "vivo"), and the SDK must report support.
        return if (Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("vivo")
            && PushClient.getInstance(context.applicationContext).isSupport
        ) {
            L.d(TAG, "Vivo push is support this phone")
            true
        } else {
            L.d(TAG, "This vivo push is not support this phone")
            false
        }
    }

    @Suppress("unused")
    private fun checkManifest(context: Context) = try {
        PushClient.getInstance(context.applicationContext).checkManifest()
        true
    } catch (e: VivoPushException) {
        L.d(TAG, "checkManifest fail, please check your manifest", e)
        false
    }

    override fun setTargetEnable(context: Context, enable: Boolean) {
        setComponentState(context, CommandClientService::class.java, enable)
        setComponentState(context, PushMessageReceiverImpl::class.java, enable)
    }

    override fun setPushHandler(handler: IPushHandler?) {
        mPushHandler = handler
    }

    override fun setPushTokenCallback(callback: IPushTokenCallback) {
        mTokenCallback = callback
    }

    override fun getChannel(): Int {
        return CHANNEL_ID_VIVO
    }

    companion object {
        const val CHANNEL_ID_VIVO = 10
        /**
         * This is public so the click activities and receiver can read it. While it is null,
         * clicks are ignored.
         */
        var mPushHandler: IPushHandler? = null
        internal var mTokenCallback: IPushTokenCallback? = null
    }
}
