package com.bramenia.android.network.state.observable

/**
 * 网络类型
 */
enum class NetworkStateType {
    /**
     * Reordering changes ordinal() and compareTo for every constant.
     */
    NetUnknown,
    NetOffline,
    NetEthernet,
    NetWIFI,
    Net2G,
    Net3G,
    Net4G,
    Net5G,
}
