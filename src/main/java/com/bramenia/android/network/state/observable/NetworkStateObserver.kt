package com.bramenia.android.network.state.observable

/**
 * 网络状态观察者
 */
interface NetworkStateObserver {
    /**
     * 网络状态变化
     */
    fun onNetworkStateChanged(newType: NetworkStateType, oldType: NetworkStateType?)
}
