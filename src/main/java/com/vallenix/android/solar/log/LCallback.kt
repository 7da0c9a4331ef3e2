/*
 * Logging sink with info, warn, debug and error hooks, each a no-op by default.
 */
package com.vallenix.android.solar.log

interface LCallback {
    fun i(tag: Any, msg: Any?, e: Throwable?) {}

    fun w(tag: Any, msg: Any?, e: Throwable?) {}

    fun d(tag: Any, msg: Any?, e: Throwable?) {}

    fun e(tag: Any, msg: Any?, e: Throwable?) {}
}
