/*
 * Tracks the device's connection type and pushes each change to registered observers. A lazily
 * created singleton classifies the network once when it is built. A broadcast receiver stays
 * registered only while at least one live observer exists. Each broadcast reclassifies the network
 * and hands the new and previous type to every observer. Observers are held through weak
 * references, and the observers list's monitor also guards receiver registration.
 */
package com.bramenia.android.network.state.observable

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import java.lang.ref.WeakReference

/**
 * 网络状态监听
 */
class NetworkStateObservable private constructor(private val application: Application) {
    companion object {

        private const val NETWORK_TYPE_NR = 20

        private lateinit var instance: NetworkStateObservable

        @JvmStatic
        fun getInstance(application: Application): NetworkStateObservable {
            // Only the first caller's application is kept; later calls ignore their argument.
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        instance = NetworkStateObservable(application)
                    }
                }
            }
            return instance
        }
    }

    private var networkStateReceiver: NetworkStateReceiver? = null
    private val observers = mutableListOf<WeakReference<NetworkStateObserver>>()
    private var currentStateType = NetworkStateType.NetUnknown

    init {
        currentStateType = getNetworkStateType(application)
    }


    /**
     * Checks offline, then Wi-Fi, then Ethernet, and falls back to the mobile subtype. Any
     * exception during the lookup gives NetUnknown instead of propagating.
     */
    internal fun getNetworkStateType(context: Context): NetworkStateType {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo ?: return NetworkStateType.NetOffline

            if (!networkInfo.isConnected) {
                return NetworkStateType.NetOffline
            }
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                return NetworkStateType.NetWIFI
            }
            if (networkInfo.type == ConnectivityManager.TYPE_ETHERNET) {
                return NetworkStateType.NetEthernet
            }
            return getNetworkStateTypeForMobile(networkInfo)
        } catch (e: Exception) {
            return NetworkStateType.NetUnknown
        }

    }

    private fun getNetworkStateTypeForMobile(networkInfo: NetworkInfo): NetworkStateType {
        return when (networkInfo.subtype) {
            TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_GSM ->
                NetworkStateType.Net2G

            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA ->
                NetworkStateType.Net3G

            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN ->
                NetworkStateType.Net4G

            NETWORK_TYPE_NR ->
                NetworkStateType.Net5G

            else -> {
                // Subtypes not matched above fall back to the subtype name; only these three names
                // count as 3G.
                when (networkInfo.subtypeName) {
                    "CDMA2000", "WCDMA", "TD-SCDMA" -> NetworkStateType.Net3G
                    else -> NetworkStateType.NetUnknown
                }
            }
        }
    }

    /**
     * 监听网络状态变化
     */
    fun subscribe(observer: NetworkStateObserver) {
        synchronized(observers) {
            observers.add(WeakReference(observer))
            ensureNetworkReceiver()
        }
        // Called outside the lock with a null previous type, so a new observer gets the cached
        // state at once.
        observer.onNetworkStateChanged(currentStateType, null)
    }

    /**
     * 取消监听网络状态变化
     */
    fun unsubscribe(observer: NetworkStateObserver) {
        synchronized(observers) {
            // Matches by referent, so it removes every entry for this observer, including
            // duplicates from repeated subscribe calls.
            observers.removeAll { it.get() == observer }
            ensureNetworkReceiver()
        }
    }

    /**
     * Prunes cleared references first, so collected observers cannot keep the receiver registered.
     * It registers the receiver once when live observers exist and unregisters it when none
     * remain.
     */
    private fun ensureNetworkReceiver() {
        synchronized(observers) {
            //移除弱引用已经释放观察者
            observers.removeAll { it.get() == null }
            if (observers.size > 0) {
                val receiver = networkStateReceiver ?: NetworkStateReceiver().also {
                    val filter = IntentFilter()
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    application.registerReceiver(it, filter)
                }
                networkStateReceiver = receiver
            } else {
                networkStateReceiver?.let {
                    application.unregisterReceiver(it)
                }
                networkStateReceiver = null
            }
        }
    }

    private inner class NetworkStateReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null) {
                // The previous type is captured before the update so observers receive the
                // transition.
                val prev = currentStateType
                val newType = getNetworkStateType(context)
                currentStateType = newType
                synchronized(observers) {
                    // Iterates over a snapshot, so an observer that subscribes or unsubscribes
                    // from its callback does not change the list being iterated; the lock is
                    // reentrant.
                    for (item in observers.toList()) {
                        val observer = item.get()
                        observer?.onNetworkStateChanged(currentStateType, prev)
                    }
                }
            }
        }
    }

}
