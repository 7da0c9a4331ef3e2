/*
 * Receives a url, string key-values and an optional forward category.
 */
package com.bramenia.android.uni.logger

interface UniLoggerForwardConsumer {

    fun consume(url: String, keyValues: Map<String, String>, forwardCategory: String? = null)
}
