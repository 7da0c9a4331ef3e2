/*
 * Adapts an Honor push SDK wrapper to the IPushTarget contract. The SDK, the manufacturer string
 * and the component toggler are injected through the internal constructor, and the public one
 * supplies defaults. Each entry point wraps its work in runCatching, so failures are logged rather
 * than thrown. Tokens from the SDK callback go to the token callback held in the companion object,
 * tagged with channel 16. setPushTokenCallback should run before registerSDK, because a token that
 * arrives while mTokenCallback is null is dropped.
 */
package com.vallenix.android.solar.push.honor

import android.content.Context
import android.os.Build
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.IPushTarget
import com.vallenix.android.solar.pushinterface.IPushTokenCallback
import com.vallenix.android.solar.pushinterface.setComponentState

class HonorPushTarget internal constructor(
    private val sdk: HonorPushSdk,
    private val manufacturerProvider: () -> String,
    private val componentStateSetter: (Context, Class<*>, Boolean) -> Unit
) : IPushTarget {

    /**
     * Default wiring: a DefaultHonorPushSdk, the device manufacturer with null mapped to an empty
     * string, and the shared setComponentState function.
     */
    constructor() : this(
        DefaultHonorPushSdk(),
        { Build.MANUFACTURER ?: "" },
        ::setComponentState
    )

    override fun initSDK(context: Context) {
        runCatching {
            sdk.init(context.applicationContext)
        }.onFailure { throwable ->
            L.e(TAG, "Honor Push SDK init failed", throwable)
        }
    }

    override fun registerSDK(context: Context) {
        runCatching {
            sdk.getPushToken(
                onToken = { token ->
                    if (token.isNullOrBlank()) {
                        // A null or blank token is logged and not forwarded, so the callback never
                        // receives an empty token.
                        L.e(TAG, "Honor Push returned an empty token")
                    } else {
                        mTokenCallback?.onToken(token, CHANNEL_ID_HONOR)
                    }
                },
                onError = { code, message ->
                    L.e(TAG, "Honor Push token request failed: $code, ${message.orEmpty()}")
                }
            )
        }.onFailure { throwable ->
            L.e(TAG, "Honor Push token request threw an exception", throwable)
        }
    }

    override fun isSupportPush(context: Context): Boolean {
        return runCatching {
            // Both checks must pass. For example, manufacturer "HONOR" matches case-insensitively,
            // while "HUAWEI" returns false without querying the SDK, because && short-circuits.
            manufacturerProvider().contains("honor", ignoreCase = true) &&
                sdk.isSupported(context.applicationContext)
        }.getOrElse { throwable ->
            L.e(TAG, "Honor Push capability check failed", throwable)
            false
        }
    }

    override fun setTargetEnable(context: Context, enable: Boolean) {
        runCatching {
            // The message service and the deep link activity are toggled with the same flag. If
            // the first call throws, the second is skipped and only the failure is logged.
            componentStateSetter(context, HonorPushMessageService::class.java, enable)
            componentStateSetter(context, HonorDeepLinkActivity::class.java, enable)
        }.onFailure { throwable ->
            L.e(TAG, "Honor Push component state update failed", throwable)
        }
    }

    override fun setPushHandler(handler: IPushHandler?) {
        mPushHandler = handler
    }

    override fun setPushTokenCallback(callback: IPushTokenCallback) {
        mTokenCallback = callback
    }

    override fun getChannel(): Int {
        return CHANNEL_ID_HONOR
    }

    companion object {
        const val TAG = "HonorPushTarget"
        const val CHANNEL_ID_HONOR = 16

        /**
         * Held statically, so a value set through any instance is shared by all of them.
         */
        internal var mPushHandler: IPushHandler? = null

        internal var mTokenCallback: IPushTokenCallback? = null
    }
}
