/*
 * Routes APM logging through one replaceable IPerfLogger, by default DefaultLogger, which forwards
 * to android.util.Log. init swaps the sink for all later calls, and info, error and debug only
 * delegate to it.
 */
package com.bramenia.android.apm.util

import android.util.Log

object PerfLogger {

    private var logger: IPerfLogger = DefaultLogger()

    /**
     * A null argument keeps the current logger, so init can be called with an optional value.
     */
    fun init(logger: IPerfLogger?) {
        if (logger != null) {
            this.logger = logger
        }
    }

    /**
     * The Kotlin defaults let callers pass only a tag and a throwable, as CpuUtils does.
     */
    @JvmStatic
    fun info(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        logger.i(tag, msg, throwable)
    }

    @JvmStatic
    fun error(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        logger.e(tag, msg, throwable)
    }

    @JvmStatic
    fun debug(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        logger.d(tag, msg, throwable)
    }

    class DefaultLogger : IPerfLogger {
        override fun i(tag: String?, msg: String?, throwable: Throwable?) {
            Log.i(tag, msg, throwable)
        }

        override fun d(tag: String?, msg: String?, throwable: Throwable?) {
            Log.d(tag, msg, throwable)
        }

        override fun e(tag: String?, msg: String?, throwable: Throwable?) {
            Log.e(tag, msg, throwable)
        }
    }

    interface IPerfLogger {
        fun i(tag: String?, msg: String?, throwable: Throwable?)
        fun d(tag: String?, msg: String?, throwable: Throwable?)
        fun e(tag: String?, msg: String?, throwable: Throwable?)
    }
}
