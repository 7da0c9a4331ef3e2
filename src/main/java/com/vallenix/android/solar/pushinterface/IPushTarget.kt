package com.vallenix.android.solar.pushinterface

import android.content.Context

/**
 * One vendor's push channel, as PushTargetManager drives it.
 */
interface IPushTarget {
    fun initSDK(context: Context)

    fun registerSDK(context: Context)

    fun isSupportPush(context: Context): Boolean

    fun setTargetEnable(context: Context, enable: Boolean)

    /**
     * null is allowed and clears the handler.
     */
    fun setPushHandler(handler: IPushHandler?)

    fun setPushTokenCallback(callback: IPushTokenCallback)

    /**
     * The same value is passed to IPushTokenCallback.onToken as channel.
     */
    fun getChannel(): Int
}
