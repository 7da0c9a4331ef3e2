package com.vallenix.android.solar.pushinterface

import android.content.Context

/**
 * Each callback receives the raw payload in PushInfo.content.
 */
interface IPushHandler {
    fun onNotificationArrived(context: Context, info: PushInfo)

    fun onNotificationClick(context: Context, info: PushInfo)

    fun onMessageReceived(context: Context, info: PushInfo)
}
