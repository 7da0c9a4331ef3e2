/*
 * Runs scheduleBlock every period milliseconds on the Handler's thread, from start() until
 * cancel(). Each tick reposts itself before asking the interceptors, so an interceptor that
 * returns true skips only that tick, not the ticks after it.
 */
package com.bramenia.android.appconfig.timer

import android.os.Handler
import java.util.Collections

class ConfigTimer(var period: Long, var scheduleBlock: () -> Unit) : Runnable {

    private val interceptList: MutableList<AppConfigTimerInterceptor> =
        Collections.synchronizedList(mutableListOf())

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so ConfigTimer must be
     * created on a thread that has one.
     */
    private val mainThreadHandler = Handler()

    override fun run() {
        mainThreadHandler.postDelayed(this, period)
        for (interceptor in interceptList) {
            if (interceptor.intercept()) {
                return
            }
        }
        scheduleBlock()
    }

    fun addIntercept(interceptor: AppConfigTimerInterceptor) {
        interceptList.add(interceptor)
    }

    fun start(): ConfigTimer {
        mainThreadHandler.postDelayed(this, period)
        return this
    }

    fun cancel() {
        mainThreadHandler.removeCallbacks(this)
    }
}
