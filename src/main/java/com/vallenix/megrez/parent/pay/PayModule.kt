/*
 * Starts Alipay and WeChat Pay payments for JavaScript under the name "PaymentModule". Alipay runs
 * `payV2` on a background thread and settles the promise from the returned status. WeChat Pay only
 * launches the WeChat app. Its promise is stored in `payPromise` for a WeChat result callback to
 * settle, and this module settles it only on early failures. The WeChat API object is created and
 * registered once per module instance, using the build-config app ID.
 */
package com.vallenix.megrez.parent.pay

import com.alipay.sdk.app.PayTask
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vallenix.megrez.parent.BuildConfig
import java.util.concurrent.Executors

class PayModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private val wxApi: IWXAPI = WXAPIFactory.createWXAPI(reactContext, WECHAT_APP_ID, true).apply {
        registerApp(WECHAT_APP_ID)
    }

    companion object {
        /**
         * Held in the companion so the WeChat result callback can settle the promise.
         */
        var payPromise: Promise? = null
        const val TAG = "PaymentModule"
        const val WECHAT_APP_ID = BuildConfig.WECHAT_APP_ID
    }

    override fun getName(): String {
        return "PaymentModule"
    }

    @ReactMethod
    fun alipay(params: com.facebook.react.bridge.ReadableMap, promise: Promise) {
        android.util.Log.d(TAG, "Starting Alipay with params: $params")
        // `payV2` blocks until the payment flow ends, so each call gets its own new single-thread
        // executor to keep that wait off the bridge thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val alipay = PayTask(currentActivity)
                val result = alipay.payV2(params.getString("orderInfo"), true)
                android.util.Log.d(TAG, "Alipay result: $result")

                val resultStatus: String? = result["resultStatus"]
                val writableMap = Arguments.createMap().apply {
                    putString("resultStatus", resultStatus)
                    putString("result", result["result"])
                    putString("memo", result["memo"])
                }

                // Only "9000" and "8000" resolve. Any other status, including null when the key is
                // missing, rejects with the result map attached, for example "Payment failed with
                // status: null".
                when (resultStatus) {
                    "9000" -> promise.resolve(writableMap)
                    "8000" -> promise.resolve(writableMap)
                    else -> promise.reject("PAYMENT_FAILED", "Payment failed with status: $resultStatus", writableMap)
                }
            } catch (e: Exception) {
                android.util.Log.e(TAG, "Alipay error", e)
                promise.reject("PAYMENT_ERROR", e.message, e)
            }
        }
    }

    @ReactMethod
    fun wxpay(params: com.facebook.react.bridge.ReadableMap, promise: Promise) {
        android.util.Log.d(TAG, "Starting WeChat Pay with params: $params")

        try {
            // 保存 promise
            payPromise = promise

            if (!wxApi.isWXAppInstalled()) {
                promise.reject("WECHAT_NOT_INSTALLED", "WeChat is not installed")
                return
            }

            val req = PayReq().apply {
                appId = params.getString("appId")
                partnerId = params.getString("partnerId")
                prepayId = params.getString("prepayId")
                // "Sign=WXPay" is used only when `getString` returns null for "package".
                packageValue = params.getString("package") ?: "Sign=WXPay"
                nonceStr = params.getString("nonceStr")
                timeStamp = params.getString("timeStamp")
                sign = params.getString("sign")
            }

            // A true result only means the request was handed to WeChat, and the promise then
            // stays pending for the callback.
            val success = wxApi.sendReq(req)
            if (!success) {
                promise.reject("WECHAT_PAY_ERROR", "Failed to launch WeChat Pay")
            }
        } catch (e: Exception) {
            android.util.Log.e(TAG, "WeChat Pay error", e)
            promise.reject("WECHAT_PAY_ERROR", e.message, e)
        }
    }
}
