package com.bramenia.android.common.helper

import com.bramenia.android.common.util.ApplicationHelper
import com.bramenia.android.network.state.observable.NetworkStateObservable
import com.bramenia.android.network.state.observable.NetworkStateType

object NetworkHelper {

    /**
     * The current network as one of "wifi", "2G", "3G", "4G", "5G", "ethernet", "offline",
     * "unknown".
     */
    @JvmStatic
    fun getNetworkDesc(): String = when (currentType()) {
        // These strings may be sent or stored elsewhere, so changing them changes what consumers
        // receive.
        NetworkStateType.NetWIFI -> "wifi"
        NetworkStateType.Net2G -> "2G"
        NetworkStateType.Net3G -> "3G"
        NetworkStateType.Net4G -> "4G"
        NetworkStateType.Net5G -> "5G"
        NetworkStateType.NetEthernet -> "ethernet"
        NetworkStateType.NetOffline -> "offline"
        NetworkStateType.NetUnknown -> "unknown"
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean = currentType() != NetworkStateType.NetOffline

    /**
     * Asked on every call; nothing is cached here.
     */
    private fun currentType(): NetworkStateType {
        val app = ApplicationHelper.getInstance()
        return NetworkStateObservable.getInstance(app).getNetworkStateType(app)
    }
}
