package com.vallenix.android.solar.log

import android.util.Log

/**
 * The push library's log: android.util.Log while debug is on, and every line to [callback] if set.
 */
object L {
    /**
     * Off by default, so until setDebug(true) only the callback sees lines.
     */
    private var debug = false

    @JvmStatic
    var callback: LCallback? = null

    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        debug = isDebug
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, msg: String, e: Throwable? = null) {
        if (debug) Log.d(tag, msg, e)
        // The callback gets every line whether or not debug is on.
        callback?.d(tag, msg, e)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String, msg: String, e: Throwable? = null) {
        if (debug) Log.i(tag, msg, e)
        callback?.i(tag, msg, e)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, e: Throwable? = null) {
        if (debug) Log.e(tag, msg, e)
        callback?.e(tag, msg, e)
    }
}
