package com.bramenia.android.common.log.utils

import android.util.Log

/**
 * The common log's own error log, under the tag "CommonLog"; on only when [enabled].
 */
object InnerLogger {
    private const val TAG = "CommonLog"

    /**
     * Off by default, so errors are dropped until a caller sets it to true.
     */
    var enabled: Boolean = false

    internal fun logError(message: String) {
        if (enabled) {
            Log.e(TAG, message)
        }
    }
}
