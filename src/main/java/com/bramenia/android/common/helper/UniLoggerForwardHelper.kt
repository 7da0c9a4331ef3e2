/*
 * Fans out log reports from the uni logger to every registered UniLoggerForwardCallback, wrapping
 * each call's arguments in one shared UniLoggerData.
 */
package com.bramenia.android.common.helper

import com.bramenia.android.uni.logger.UniLoggerForwardConsumer

object UniLoggerForwardHelper : UniLoggerForwardConsumer {

    /**
     * A set, so registering the same callback twice has no extra effect; iteration follows
     * insertion order.
     */
    private val callbacks = mutableSetOf<UniLoggerForwardCallback>()

    fun addLogCallback(callback: UniLoggerForwardCallback) {
        callbacks.add(callback)
    }

    fun removeLogCallback(callback: UniLoggerForwardCallback) {
        callbacks.remove(callback)
    }

    override fun consume(
        url: String,
        keyValues: Map<String, String>,
        forwardCategory: String?
    ) {
        if (callbacks.isEmpty()) {
            return
        }
        val data = UniLoggerData(url, keyValues, forwardCategory)
        callbacks.forEach {
            it.onLog(data)
        }
    }
}
