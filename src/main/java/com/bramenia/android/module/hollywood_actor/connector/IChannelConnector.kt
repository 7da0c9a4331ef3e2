/*
 * Contract for a channel connector that reports its state and can be started or stopped.
 */
package com.bramenia.android.module.hollywood_actor.connector

interface IChannelConnector {
    fun state(): ConnectorState
    fun start()
    fun stop()
}
