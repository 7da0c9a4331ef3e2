/*
 * Holds the latest CPU reading for one page and turns readings at or above the configured
 * threshold into overload reports. The sampler passes each reading to updateCpuRate, which stores
 * it, bumps the inherited sample count and runs the threshold check at once, so an overload report
 * always carries the reading that triggered it. Overload beans go to the reporter and then to the
 * realtime callback. The periodic sample bean is built separately from the stored fields by
 * toSampleBean.
 */
package com.bramenia.android.apm.sampler.cpu

import android.os.Looper
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.CpuSampleBean
import com.bramenia.android.apm.model.ThreadInfoBean
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.PerformanceReporter
import com.bramenia.android.apm.sampler.AbstractSampleEvent
import com.bramenia.android.common.util.TimeUtils

/**
 * CPU采样数据Event
 */
class CpuSampleEvent(pageName: String) : AbstractSampleEvent(pageName) {

    private var currentCpuRate: Double = 0.0
    private var currentAppCpuTime: Long = 0
    private var currentCpuProcessor: Int = 0

    /**
     * appCpuTime is the app CPU time delta the sampler computed, and processors is the core count
     * it used; both are kept only for the sample bean.
     */
    fun updateCpuRate(appCpuRate: Double, appCpuTime: Long, processors: Int) {
        currentCpuRate = appCpuRate
        currentAppCpuTime = appCpuTime
        currentCpuProcessor = processors
        sampleCount++

        checkOverload()
    }

    private fun checkOverload() {
        // The comparison is inclusive, so a rate equal to the threshold reports too, and every
        // later reading above it reports again, once per update.
        if (currentCpuRate >= GlobalContext.cpuThreshold) {
            reportOverload(currentCpuRate)
        }
    }

    private fun reportOverload(cpuRate: Double) {
        val cpuOverloadBean = CpuOverloadBean(
                pageName,
                cpuRate.toFloat(),
                TimeUtils.getSyncTimeMillis(),
                getThreadInfos(cpuRate.toFloat())
        )

        // 保存cpu超载数据
        PerformanceReporter.reportCpuOverload(cpuOverloadBean)
        // 实时Callback返回
        RealtimeMonitorManager.onCpuOverload(cpuOverloadBean)
    }

    /**
     * Only the main thread's stack is captured, read at the moment of the overload, and the
     * process-wide rate is attached to it as its CPU figure.
     */
    private fun getThreadInfos(cpuRate: Float): List<ThreadInfoBean> {
        val threadInfoList = ArrayList<ThreadInfoBean>()

        // 取主线程当前堆栈
        val mainThread = Looper.getMainLooper().thread
        val stackTraceElements = mainThread.stackTrace
        val threadName = mainThread.name
        val stacks = stackTraceElements.map { it.toString() }

        threadInfoList.add(ThreadInfoBean(threadName, cpuRate, stacks))
        return threadInfoList
    }

    /**
     * The rate is rounded through the inherited DECIMAL_FORMAT and parsed back to a Float, while
     * the other two fields are copied as stored.
     */
    override fun toSampleBean(): BaseSampleBean {
        val cpuSampleBean = CpuSampleBean()
        cpuSampleBean.cpu = DECIMAL_FORMAT.format(currentCpuRate).toFloat()
        cpuSampleBean.appCpuTime = currentAppCpuTime
        cpuSampleBean.cpuCount = currentCpuProcessor
        return cpuSampleBean
    }

    override fun getEventType() = "cpu"
}
