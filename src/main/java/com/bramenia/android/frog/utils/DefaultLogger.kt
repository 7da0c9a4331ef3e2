/*
 * Forwards info, warning and error messages to logcat at the matching priority, all under one
 * fixed tag.
 */
package com.bramenia.android.frog.utils

import android.util.Log

/**
 * [ILogger] that writes to logcat
 */
internal class DefaultLogger: ILogger {

    override fun info(message: String) {
        Log.i(TAG, message)
    }

    override fun warning(message: String) {
        Log.w(TAG, message)
    }

    override fun error(message: String) {
        Log.e(TAG, message)
    }

    companion object {
        private const val TAG = "FrogSDK"
    }

}
