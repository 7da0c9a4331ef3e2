package com.vallenix.android.solar.push.honor

import android.content.Context
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient

/**
 * The Honor push SDK calls that HonorPushTarget makes.
 */
internal interface HonorPushSdk {
    fun init(context: Context)

    fun getPushToken(onToken: (String?) -> Unit, onError: (Int, String?) -> Unit)

    fun isSupported(context: Context): Boolean
}

/**
 * The real implementation; every call goes to the HonorPushClient singleton.
 */
internal class DefaultHonorPushSdk : HonorPushSdk {
    override fun init(context: Context) {
        HonorPushClient.getInstance().init(context, true)
    }

    /**
     * Both outcomes pass straight to the lambdas, so a null token reaches onToken as it is.
     */
    override fun getPushToken(onToken: (String?) -> Unit, onError: (Int, String?) -> Unit) {
        HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String> {
            override fun onSuccess(token: String?) = onToken(token)

            override fun onFailure(errorCode: Int, errorString: String?) = onError(errorCode, errorString)
        })
    }

    /**
     * Other targets rely on this check before registering the Honor channel.
     */
    override fun isSupported(context: Context): Boolean =
        HonorPushClient.getInstance().checkSupportHonorPush(context)
}
