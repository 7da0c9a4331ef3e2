package com.vallenix.android.solar.pushinterface

interface IPushTokenCallback {
    /**
     * token is never blank when Honor calls this.
     */
    fun onToken(token: String, channel: Int)
}
