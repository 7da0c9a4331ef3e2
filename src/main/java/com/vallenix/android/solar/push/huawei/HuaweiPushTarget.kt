/*
 * Implements IPushTarget over HMS by enabling auto-init, fetching a token on a worker thread,
 * gating support by manufacturer and EMUI level, and toggling service components. The token
 * callback and handler live in the companion object. HuaweiPushMessageService and
 * HuaweiDeepLinkActivity read them when HMS delivers tokens, messages or clicks. A token can reach
 * the callback from registerSDK or from onNewToken, and both tag it with channel 9.
 */
package com.vallenix.android.solar.push.huawei

import android.content.Context
import android.os.Build
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.IPushTarget
import com.vallenix.android.solar.pushinterface.IPushTokenCallback
import com.vallenix.android.solar.pushinterface.setComponentState
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.huawei.hms.support.api.push.service.HmsMsgService
import com.vallenix.android.solar.log.L

class HuaweiPushTarget : IPushTarget {

    override fun initSDK(context: Context) {
        HmsMessaging.getInstance(context).autoInitEnabled = true
    }

    override fun registerSDK(context: Context) {
        // The lookup runs off the calling thread, so mTokenCallback is invoked on this worker
        // thread rather than the caller's.
        object : Thread() {
            override fun run() {
                try {
                    val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                    val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                    L.d(TAG, "HMS get token:$token")
                    // A blank token is not forwarded. Any exception, including a failed app_id
                    // lookup, is only logged.
                    if (!token.isBlank()) {
                        mTokenCallback?.onToken(token, CHANNEL_ID_HUAWEI_V5)
                    }
                } catch (e: Exception) {
                    L.e(TAG, "get token failed, $e")
                }
            }
        }.start()
    }

    override fun isSupportPush(context: Context): Boolean {
        // Honor devices pass this check as well, so on an Honor device both this target and
        // HonorPushTarget can report support.
        if (!(Build.MANUFACTURER.contains("huawei",ignoreCase = true) || Build.MANUFACTURER.contains("honor",ignoreCase = true))) {
            return false
        }
        // Needs EMUI API level 9 or above (ro.build.hw_emui_api_level); for example, 8 fails and 10
        // passes.
        return EmuiVersionUtil.getEmuiVersion() >= 9
    }

    override fun setTargetEnable(context: Context, enable: Boolean) {
        // Enables or disables the HMS SDK's own message service together with this app's subclass.
        setComponentState(context, HmsMsgService::class.java, enable)
        setComponentState(context, HuaweiPushMessageService::class.java, enable)

    }

    override fun setPushHandler(pushHandler: IPushHandler?) {
        mHandler = pushHandler
    }

    override fun setPushTokenCallback(callback: IPushTokenCallback) {
        mTokenCallback = callback
    }

    override fun getChannel(): Int {
        return CHANNEL_ID_HUAWEI_V5
    }


    companion object {
        const val TAG = "HuaweiPushTarget"

        const val CHANNEL_ID_HUAWEI_V5 = 9

        internal var mHandler: IPushHandler? = null

        internal var mTokenCallback: IPushTokenCallback? = null
    }

}
