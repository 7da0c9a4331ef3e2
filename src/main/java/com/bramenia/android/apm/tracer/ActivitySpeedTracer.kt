/*
 * Measures how long an activity takes from the start of its creation until the calling thread's
 * message queue first goes idle after its resume, and hands that cost to Tracer. Start times sit
 * in a WeakHashMap keyed by activity, so activities that are never reported can still be
 * collected. The resume call removes the entry, so each create start is reported at most once.
 */
package com.bramenia.android.apm.tracer

import android.app.Activity
import android.os.Looper
import android.os.MessageQueue
import androidx.annotation.Keep
import com.bramenia.android.apm.GlobalContext
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic

@Keep
object ActivitySpeedTracer {

    private val activityMap = WeakHashMap<Activity, Long>()

    @Keep
    @JvmStatic
    fun activityCreateStart(activity: Activity) {
        if (!GlobalContext.isSpeedEnable) {
            return
        }
        activityMap[activity] = System.currentTimeMillis()
    }

    @Keep
    @JvmStatic
    fun activityResumeEnd(activity: Activity) {
        if (!GlobalContext.isSpeedEnable) {
            return
        }
        if (!activityMap.containsKey(activity)) {
            return
        }
        if (activityMap[activity] == 0L) {
            activityMap.remove(activity)
            return
        }
        val activityCreateStartTime = activityMap.remove(activity) ?: return
        if (activityCreateStartTime > 0L) {
            Looper.myQueue()
                .addIdleHandler(SpeedIdleHandler(WeakReference(activity), activityCreateStartTime))
        }
    }

    private class SpeedIdleHandler(
        val activity: WeakReference<Activity>,
        val activityCreateStartTime: Long
    ) : MessageQueue.IdleHandler {
        override fun queueIdle(): Boolean {
            activity.get()?.let {
                val cost = System.currentTimeMillis() - activityCreateStartTime
                Tracer.activityStartCosts(activity = it, costs = cost)
            }
            // Returning false removes the handler after this single call; if the activity has been
            // collected, nothing is reported.
            return false
        }
    }
}
