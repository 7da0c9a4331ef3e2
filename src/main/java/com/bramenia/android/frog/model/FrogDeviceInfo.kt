/*
 * Collects device and environment attributes into one holder, with most values computed at
 * construction from build constants, display metrics, the telephony service and the default
 * locale. When operator or net is not passed in, it starts null and an observer subscribed to the
 * network state observable recomputes it each time a change is reported. The references to those
 * observers are kept so that dispose can unsubscribe them, and a caller should invoke it when
 * done. The extension at the end maps each network state type to the matching proto Net value.
 */
package com.bramenia.android.frog.model

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager

import com.bramenia.android.common.state.utils.GlobalIdUtils
import com.bramenia.android.frog.proto.FrogProto
import com.bramenia.android.network.state.observable.NetworkStateObservable
import com.bramenia.android.network.state.observable.NetworkStateObserver
import com.bramenia.android.network.state.observable.NetworkStateType

import java.util.Locale
import kotlin.math.sqrt

/**
 * Default arguments are evaluated in parameter order on every construction unless the caller
 * supplies a value, so a display and telephony lookup happens per instance; oaid and androidId
 * default to empty and stay mutable for later assignment.
 */
class FrogDeviceInfo(
    internal val application: Application,
    internal val platformType: FrogProto.PlatformType = FrogProto.PlatformType.ANDROID,
    internal val deviceId: String = GlobalIdUtils.getGlobalId(application).toString(),
    internal val model: String = Build.MODEL,
    internal val manufacturer: String = Build.MANUFACTURER,
    internal var operator: String? = null,
    internal val osType: String = "Android",
    internal val osVersion: String = Build.VERSION.RELEASE,
    internal val screenDimen: ScreenDimen = evaluateScreenDimen(application),
    internal val imei: String = evaluateIMEI(application),
    internal val language: String = evaluateLanguage(),
    internal var net: FrogProto.Net? = null,
    internal var oaid: String = "",
    internal var androidId: String = ""
) {
    /**
     * Pixel sizes come from the real display metrics, and the diagonal is in inches, derived from
     * those sizes and the per-axis dpi.
     */
    data class ScreenDimen(
        internal val widthInPixel: Double = 0.0,
        internal val heightInPixel: Double = 0.0,
        internal val diagonalLengthInInch: Double = 0.0
    )

    companion object {

        private fun evaluateScreenDimen(context: Context): ScreenDimen {
            return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
                DisplayMetrics().apply {
                    // getRealMetrics reports the full physical display size, including areas taken
                    // by system decorations, rather than just the app window.
                    defaultDisplay.getRealMetrics(this)
                }.run {
                    // Each axis is converted to inches separately, because xdpi and ydpi can
                    // differ, and then combined: 1080 px at 400 xdpi is 2.7 in and 2400 px at 400
                    // ydpi is 6.0 in, giving sqrt(7.29 + 36) ≈ 6.58 in.
                    ScreenDimen(
                        widthInPixel = widthPixels.toDouble(),
                        heightInPixel = heightPixels.toDouble(),
                        diagonalLengthInInch = xdpi.let { xDpi -> widthPixels.toDouble() / xDpi }
                            .let { xInch -> xInch * xInch }
                            .let { xInchSquare ->
                                ydpi.let { yDpi -> heightPixels.toDouble() / yDpi }
                                    .let { yInch -> yInch * yInch }
                                    .let { yInchSquare ->
                                        sqrt(xInchSquare + yInchSquare)
                                    }
                            }
                    )
                }
            }
        }

        private fun evaluateIMEI(context: Context): String {
            // When the privacy flag is set, the telephony service is never queried and the value
            // is an empty string.
            if (GlobalIdUtils.getShouldProtectPrivacyId()) {
                return ""
            }
            // Any exception from the lookup, such as a missing permission, is turned into an empty
            // string instead of failing construction.
            return try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .let { manager ->
                        manager.deviceId
                    }
            } catch (_: Exception) {
                ""
            }
        }

        private fun evaluateLanguage(): String {
            return Locale.getDefault().language
        }

        private fun evaluateOperator(context: Context): String? {
            return try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .let { manager ->
                        manager.simOperator
                    }
            } catch (_: Exception) {
                // A failed lookup leaves the operator as null, the same as "not yet known".
                null
            }
        }
    }

    /**
     * These hold only the observers that init registered, so dispose unsubscribes those and
     * nothing else.
     */
    private var operatorStateObserver: NetworkStateObserver? = null
    private var networkStateObserver: NetworkStateObserver? = null

    init {
        // The operator is not read here, so it stays null until the first network change is
        // reported; the new type is ignored and the SIM operator is queried again on each change.
        if (operator == null) {
            val observer = object : NetworkStateObserver {
                override fun onNetworkStateChanged(newType: NetworkStateType, oldType: NetworkStateType?) {
                    operator = evaluateOperator(application)
                }
            }
            NetworkStateObservable.getInstance(application)
                .subscribe(observer)
            operatorStateObserver = observer
        }

        if (net == null) {
            val observer = object : NetworkStateObserver {
                override fun onNetworkStateChanged(newType: NetworkStateType, oldType: NetworkStateType?) {
                    // The net field always mirrors the latest reported network type, converted by
                    // toValue.
                    net = newType.toValue()
                }
            }
            NetworkStateObservable.getInstance(application)
                .subscribe(observer)
            networkStateObserver = observer
        }
    }

    /**
     * The observer fields are not cleared, so calling this twice asks the observable to
     * unsubscribe the same observers again.
     */
    internal fun dispose() {
        operatorStateObserver?.let { observer ->
            NetworkStateObservable.getInstance(application)
                .unsubscribe(observer)
        }
        networkStateObserver?.let { observer ->
            NetworkStateObservable.getInstance(application)
                .unsubscribe(observer)
        }
    }
}

internal fun NetworkStateType.toValue(): FrogProto.Net {
    // The when has no else branch, so a new NetworkStateType entry must get a mapping here before
    // this compiles.
    return when (this) {
        NetworkStateType.NetUnknown -> FrogProto.Net.NET_UNKNOWN
        NetworkStateType.NetOffline -> FrogProto.Net.NET_OFFLINE
        NetworkStateType.NetEthernet -> FrogProto.Net.NET_ETHERNET
        NetworkStateType.NetWIFI -> FrogProto.Net.NET_WIFI
        NetworkStateType.Net2G -> FrogProto.Net.NET_2G
        NetworkStateType.Net3G -> FrogProto.Net.NET_3G
        NetworkStateType.Net4G -> FrogProto.Net.NET_4G
        NetworkStateType.Net5G -> FrogProto.Net.NET_5G
    }
}
