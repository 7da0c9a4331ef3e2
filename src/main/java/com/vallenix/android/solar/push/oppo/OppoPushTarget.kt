/*
 * Adapts the HeytapPushManager SDK to the IPushTarget interface for OPPO, realme and OnePlus
 * devices. isSupportPush checks the device manufacturer and then asks the SDK. initSDK and
 * registerSDK start the SDK, with the app key and secret read through getMetaData. The
 * registration callback forwards the resulting register id as a token tagged with channel 6. The
 * handler and token callback live in the companion object, so all instances share them.
 */
package com.vallenix.android.solar.push.oppo

import android.content.Context
import android.os.Build
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.push.oppo.component.AppPushMessageService
import com.vallenix.android.solar.push.oppo.component.PushMessageService
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.IPushTarget
import com.vallenix.android.solar.pushinterface.IPushTokenCallback
import com.vallenix.android.solar.pushinterface.getMetaData
import com.vallenix.android.solar.pushinterface.setComponentState
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService

class OppoPushTarget : IPushTarget {

    companion object {
        /**
         * These are internal and static, so code in the module can reach them without an
         * OppoPushTarget instance. Each setter overwrites the previous value.
         */
        internal var mPushHandler: IPushHandler? = null

        internal var mTokenCallback: IPushTokenCallback? = null

        const val CHANNEL_ID_OPPO = 6
    }

    private val TAG = "OppoPushTarget"

    override fun initSDK(context: Context) {
        HeytapPushManager.init(context, false)
    }

    override fun registerSDK(context: Context) {
        HeytapPushManager.register(
            context.applicationContext,
            context.getMetaData("OPPO_APP_KEY"),
            context.getMetaData("OPPO_APP_SECRET"),
            initPushCallback()
        )
    }

    override fun isSupportPush(context: Context): Boolean {
        // The manufacturer match is a case-insensitive substring check, so "OnePlus" also matches
        // ONEPLUS. The SDK is initialised before it is asked about support, and other brands
        // return false without touching the SDK.
        if (isBrand("oppo") || isBrand("realme") || isBrand("OnePlus")) {
            HeytapPushManager.init(context, false)
            return HeytapPushManager.isSupportPush(context)
        }
        return false
    }

    private fun isBrand(brandName: String) =
        Build.MANUFACTURER.contains(brandName, ignoreCase = true)

    /**
     * Enables or disables both service components together.
     */
    override fun setTargetEnable(context: Context, enable: Boolean) {
        context.setComponentState(
            PushMessageService::class.java,
            enable
        )
        context.setComponentState(
            AppPushMessageService::class.java,
            enable
        )
    }

    override fun setPushHandler(handler: IPushHandler?) {
        mPushHandler = handler
    }

    override fun setPushTokenCallback(callback: IPushTokenCallback) {
        mTokenCallback = callback
    }

    private fun initPushCallback() = object : ICallBackResultService {
        override fun onGetPushStatus(responseCode: Int, status: Int) {
            L.d(TAG, "onGetPushStatus")
        }

        override fun onSetPushTime(responseCode: Int, pushTime: String?) {
            L.d(TAG, "onSetPushTime")
        }

        override fun onGetNotificationStatus(responseCode: Int, status: Int) {
            L.d(TAG, "onGetNotificationStatus")
        }

        override fun onError(errorCode: Int, message: String?, data1: String?, data2: String?) {
            L.e(TAG, "onError: $errorCode, $message")
        }

        override fun onUnRegister(responseCode: Int, packageName: String?, miniPackageName: String?) {
            L.d(TAG, "onUnRegister")
        }

        override fun onRegister(responseCode: Int, registerID: String?, packageName: String?, miniPackageName: String?) {
            // A token is forwarded only when the response code is 0 and the id is not blank. If no
            // token callback has been set by then, the id is dropped.
            if (responseCode == 0 && !registerID.isNullOrBlank()) {
                mTokenCallback?.onToken(registerID, CHANNEL_ID_OPPO)
                L.d(TAG, "onRegister success")
            } else L.d(TAG, "onRegister fail responseCode: $responseCode")
        }

    }

    override fun getChannel(): Int {
        return CHANNEL_ID_OPPO
    }

}
