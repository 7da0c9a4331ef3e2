/*
 * Times application startup in the main process only: the start call stores a timestamp and the
 * end call reports the elapsed milliseconds to Tracer.
 */
package com.bramenia.android.apm.tracer

import android.content.Context
import androidx.annotation.Keep
import com.bramenia.android.apm.util.AppUtils
import kotlin.jvm.JvmStatic

@Keep
object AppStartSpeedTracer {

    private var appAttachBaseContextTime: Long = 0

    @Keep
    @JvmStatic
    fun recordApplicationCreateStart(context: Context?) {
        if (null == context) {
            return
        }
        if (AppUtils.isMainProcess(context).not()) {
            return
        }
        appAttachBaseContextTime = System.currentTimeMillis()
    }

    @Keep
    @JvmStatic
    fun recordApplicationCreateEnd(context: Context) {
        if (AppUtils.isMainProcess(context).not()) {
            return
        }
        if (appAttachBaseContextTime > 0) {
            Tracer.appStartupCosts(System.currentTimeMillis() - appAttachBaseContextTime)
        }
        // Reset so that a repeated end call without a new start reports nothing.
        appAttachBaseContextTime = 0
    }

}
