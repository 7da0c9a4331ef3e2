/*
 * Receives each log report that UniLoggerForwardHelper passes to registered listeners.
 */
package com.bramenia.android.common.helper

interface UniLoggerForwardCallback {
    fun onLog(data: UniLoggerData)
}
