/*
 * Default TraceEvent receiver. It stores the app startup cost in the cache manager and sends each
 * activity start cost both to the reporter and to the realtime monitor.
 */
package com.bramenia.android.apm.tracer

import android.app.Activity
import androidx.annotation.Keep
import com.bramenia.android.apm.cache.PerformanceCacheManager
import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.PerformanceReporter
import com.bramenia.android.apm.util.AppUtils

@Keep
object Tracer : TraceEvent {

    override fun appStartupCosts(costs: Long) {
        // Replaces any earlier value, so only the latest startup cost is kept.
        PerformanceCacheManager.appSpeedBean = AppSpeedBean(costs)
    }

    override fun activityStartCosts(activity: Activity, costs: Long) {
        val sampleBean = ActivitySpeedBean(AppUtils.getPageName(activity), costs)
        PerformanceReporter.reportActivitySpeed(sampleBean)
        RealtimeMonitorManager.onActivitySpeed(sampleBean)
    }
}
