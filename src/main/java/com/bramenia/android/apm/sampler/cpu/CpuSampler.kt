/*
 * Computes the app's CPU usage on each doSample call and pushes the result into the current page's
 * CpuSampleEvent. onPageEnter creates the event and onPageExit drops it, so sampling does nothing
 * between pages. On Android O and above the usage comes straight from SysUtils and only the app
 * CPU time delta is derived here. Below O the rate comes from successive readings of total and app
 * CPU time. The last rate is also kept for realtime reads.
 */
package com.bramenia.android.apm.sampler.cpu

import android.app.Activity
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.sampler.IPerformanceSampler
import com.bramenia.android.apm.util.AppUtils
import com.bramenia.android.apm.util.CpuUtils
import com.bramenia.android.apm.util.SysUtils

/**
 * CPU数据采样器
 */
@Suppress("SpellCheckingInspection")
class CpuSampler : IPerformanceSampler {
    // 当次采样，系统总CPU使用时间
    private var lastTotalCpuTime: Long = 0
    // 当次采样，App总CPU使用时间
    private var lastTotalAppCpuTime: Long = 0
    // 当次采样，当前App CPU使用时间
    private var lastAppCpuTime: Long = 0
    // 最新一次采样的CPU使用率
    private var lastCpuUsage: Double = 0.0
    // 因/proc/stat，/proc/%d/stat文件异常情况，cpu采样提前结束判断
    private var isStatFileBroken: Boolean = false

    // 当前页面原始采样数据
    private var event: CpuSampleEvent? = null

    override fun onPageEnter(activity: Activity?) {
        event = CpuSampleEvent(AppUtils.getPageName(activity))
    }

    override fun onPageExit(activity: Activity?) {
        event = null
    }

    override fun doSample() {
        // Once a stat file is reported broken, this flag stays true, because only computeCpuRate
        // assigns it and that is never reached again. Sampling then stops for the sampler's
        // lifetime.
        if (isStatFileBroken) return
        if (event == null) return

        if (GlobalContext.isAboveAndroidO()) {
            lastCpuUsage = SysUtils.getCpuDataForO().toDouble()

            val appCpuTime = CpuUtils.getAppCpuTime().first
            // The first reading only sets the baseline, and until a second one arrives
            // lastAppCpuTime keeps its previous value, which is 0 on a new sampler.
            if (lastTotalAppCpuTime > 0) {
                lastAppCpuTime = appCpuTime - lastTotalAppCpuTime
            }
            lastTotalAppCpuTime = appCpuTime
            event?.updateCpuRate(lastCpuUsage, lastAppCpuTime, Runtime.getRuntime().availableProcessors())
        } else {
            computeCpuRate()
        }
    }

    private fun computeCpuRate() {
        val totalCpuTime = CpuUtils.getTotalCpuTime()
        val appCpuTime = CpuUtils.getAppCpuTime()

        // /proc/stat，/proc/%d/stat文件异常，采样提前结束
        isStatFileBroken = totalCpuTime.second || appCpuTime.second

        val totalTime = totalCpuTime.first
        val appTime = appCpuTime.first
        // A -1 reading skips the sample without moving the baselines, so the next good reading is
        // diffed against the last good one.
        if (totalTime == (-1).toLong() || appTime == (-1).toLong()) return

        // Both baselines must be set before a delta means anything, so the first valid call only
        // records them.
        if (lastTotalCpuTime != 0L && lastTotalAppCpuTime != 0L) {
            val deltaTotalCpuTime = totalTime - lastTotalCpuTime
            lastAppCpuTime = appTime - lastTotalAppCpuTime
            // A zero or negative total delta skips the update, but the baselines below still
            // advance.
            if (deltaTotalCpuTime > 0 && event != null) {
                val cpuProcessor = Runtime.getRuntime().availableProcessors()
                // For example, an app delta of 40, a total delta of 100 and 4 processors give 100
                // * 40 / (100 * 4) = 10.0.
                lastCpuUsage = 100.0 * lastAppCpuTime / (deltaTotalCpuTime * cpuProcessor)
                event?.updateCpuRate(lastCpuUsage, lastAppCpuTime, cpuProcessor)
            }
        }
        lastTotalCpuTime = totalTime
        lastTotalAppCpuTime = appTime
    }

    override fun getSample(): BaseSampleBean? {
        return event?.getSampleBean()
    }

    override fun getRealtimeData(): Double {
        return lastCpuUsage
    }
}
