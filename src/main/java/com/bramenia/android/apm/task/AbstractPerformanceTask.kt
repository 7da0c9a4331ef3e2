/*
 * Base for background tasks: run calls execute and logs any Throwable instead of letting it reach
 * and kill the executing thread.
 */
package com.bramenia.android.apm.task

import android.util.Log
import androidx.annotation.Keep
import com.bramenia.android.apm.util.PerfLogger

@Keep
abstract class AbstractPerformanceTask : Runnable {
    abstract fun execute()
    override fun run() {
        try {
            execute()
        } catch (t: Throwable) {
            PerfLogger.debug(javaClass.simpleName, Log.getStackTraceString(t))
        }
    }
}
