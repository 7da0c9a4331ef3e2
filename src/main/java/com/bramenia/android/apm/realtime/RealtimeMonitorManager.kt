/*
 * Passes each realtime APM event to every registered PerformanceRealtimeMonitor, and is itself a
 * monitor that other modules call. Monitors are held through weak references in a copy-on-write
 * set, so registering does not keep a listener alive. Adds and removes on other threads also do
 * not disturb a dispatch already in progress. Each dispatch method skips references whose target
 * has been collected.
 */
package com.bramenia.android.apm.realtime

import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean
import com.bramenia.android.apm.network.CallInfo
import com.bramenia.android.apm.observer.PerformanceRealtimeMonitor
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

internal object RealtimeMonitorManager : PerformanceRealtimeMonitor {

    private val monitors = CopyOnWriteArraySet<WeakReference<PerformanceRealtimeMonitor>>()

    fun addMonitor(monitor: PerformanceRealtimeMonitor) {
        // WeakReference compares by identity, so adding the same monitor twice stores two separate
        // entries.
        monitors.add(WeakReference(monitor))
    }

    fun removeMonitor(monitor: PerformanceRealtimeMonitor) {
        // This matches by the monitor's equals and removes only the first match. A monitor added
        // twice keeps one entry after a single call.
        val value = monitors.find { it.get() == monitor }
        if (value != null && value.get() == monitor) {
            monitors.remove(value)
        }
    }

    override fun onSample(sample: PerformanceSampleBean) {
        // The loop walks a snapshot, so a monitor that removes itself inside its callback does not
        // affect this loop.
        monitors.forEach { it.get()?.onSample(sample) }
    }

    override fun onLag(lag: LagSampleBean) {
        monitors.forEach { it.get()?.onLag(lag) }
    }

    override fun onBigImage(bigImage: NetImageBean) {
        monitors.forEach { it.get()?.onBigImage(bigImage) }
    }

    override fun onAppSpeed(appSpeed: AppSpeedBean) {
        monitors.forEach { it.get()?.onAppSpeed(appSpeed) }
    }

    override fun onActivitySpeed(activitySpeed: ActivitySpeedBean) {
        monitors.forEach { it.get()?.onActivitySpeed(activitySpeed) }
    }

    override fun onThreadOverload(threadOverload: ThreadOverloadBean) {
        monitors.forEach { it.get()?.onThreadOverload(threadOverload) }
    }

    override fun onCpuOverload(cpuOverload: CpuOverloadBean) {
        monitors.forEach { it.get()?.onCpuOverload(cpuOverload) }
    }

    override fun onOom(file: File?) {
        monitors.forEach { it.get()?.onOom(file) }
    }

    override fun onHttpMonitor(callInfo: CallInfo) {
        monitors.forEach { it.get()?.onHttpMonitor(callInfo) }
    }

    override fun onHttpDiagnosis(diagnosisResult: NetDiagnosisResult) {
        monitors.forEach { it.get()?.onHttpDiagnosis(diagnosisResult) }
    }

}
