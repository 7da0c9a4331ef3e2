/*
 * Carries one detected lag (page, duration, threshold and the most-sampled main-thread stack) and
 * turns it into a LagSampleBean for reporting.
 */
package com.bramenia.android.apm.lag

import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.sampler.AbstractSampleEvent
import com.bramenia.android.common.util.TimeUtils

class LagEvent(
    val page: String,
    val duration: Long,
    val threshold: Int,
    private val stacktraceCount: Int,
    private val maxDurationStacktrace: Array<StackTraceElement>
) : AbstractSampleEvent(page) {

    override fun getEventType() = "lag"

    /**
     * Recomputed on each access, so every read maps the whole array again.
     */
    private val stacktraceStringList: List<String>
        get() = maxDurationStacktrace.map { it.toString() }

    val backtraceString: String
        get() = stacktraceStringList.joinToString("\n")

    public override fun toSampleBean(): LagSampleBean {
        return LagSampleBean(
            this.threshold,
            this.duration,
            this.stacktraceStringList,
            this.stacktraceCount
        ).apply {
            // The timestamp is taken at conversion time, not when the lag happened.
            timestamp = TimeUtils.getSyncTimeMillis()
            // The bean's page comes from the current page when it is converted, not from the page
            // passed to the constructor.
            page = PerformanceActivityLifecycleManager.currentPageName
        }
    }
}
