/*
 * Runs periodic performance sampling. A PerformanceSampleThread calls back onSampling with a
 * message type, and this object passes the call on to the FPS, CPU and memory samplers it created
 * at start. Activity resume and pause post page enter and exit messages to that thread, while app
 * background and foreground stop and restart its timer. On each periodic tick every sampler
 * samples. When the FPS average is positive, the readings are merged into one
 * PerformanceSampleBean that goes to the cache, to the realtime monitor and, with thread tracking
 * on, to a thread-overload check. init must run first because most members are lateinit.
 */
package com.bramenia.android.apm.sampler

import android.app.Activity

import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.cache.PerformanceCacheManager
import com.bramenia.android.apm.lifecycle.IPerformanceActivityLifecycleCallbacks
import com.bramenia.android.apm.lifecycle.IPerformanceAppLifecycleCallbacks
import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.model.CpuSampleBean
import com.bramenia.android.apm.model.FpsSampleBean
import com.bramenia.android.apm.model.MemSampleBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.PerformanceReporter
import com.bramenia.android.apm.sampler.cpu.CpuSampler
import com.bramenia.android.apm.sampler.fps.FpsSampler
import com.bramenia.android.apm.sampler.mem.MemSampler
import com.bramenia.android.apm.util.SysUtils
import com.bramenia.android.apm.util.ThreadUtil
import com.bramenia.android.common.util.TimeUtils

object PerformanceSamplerManager : PerformanceSampleThread.ISamplingCallback,
    IPerformanceAppLifecycleCallbacks, IPerformanceActivityLifecycleCallbacks {
    private lateinit var sampleThread: PerformanceSampleThread
    private lateinit var samplers: MutableList<IPerformanceSampler>

    private lateinit var fpsSampler: FpsSampler
    private lateinit var cpuSampler: CpuSampler
    private lateinit var memSampler: MemSampler
    /**
     * Set true even when no sampler is added, so any later init call returns without creating a
     * second thread.
     */
    private var initialized: Boolean = false
    /**
     * Keeps the most recent memory sample, written each time getSampleData runs.
     */
    private lateinit var memSampleBean: MemSampleBean

    fun init() {
        if (initialized) return
        start()
    }

    private fun start() {
        sampleThread = PerformanceSampleThread(this, GlobalContext.trackInterval.toLong())
        samplers = mutableListOf()

        // With sampling disabled, the three sampler fields stay uninitialized lateinit and
        // samplers stays empty.
        if (GlobalContext.isSampleEnable) {
            fpsSampler = FpsSampler()
            samplers.add(fpsSampler)
            cpuSampler = CpuSampler()
            samplers.add(cpuSampler)
            memSampler = MemSampler()
            samplers.add(memSampler)
        }

        // Lifecycle callbacks and the timer are only set up when at least one sampler exists.
        if (samplers.size > 0) {
            PerformanceActivityLifecycleManager.register(this)
            PerformanceActivityLifecycleManager.registerAppMonitor(this)
            sampleThread.startSampleTimer()
        }
        initialized = true
    }

    /**
     * target carries the Activity only for page enter and exit messages. Any other type is
     * ignored.
     */
    override fun onSampling(samplingType: Int, target: Any?) {
        when (samplingType) {
            PerformanceSampleThread.MessageType.SAMPLE_PERIODIC -> {
                onSamplePeriodic()
            }

            PerformanceSampleThread.MessageType.SAMPLE_FPS -> {
                fpsSampler.doSample()
            }

            PerformanceSampleThread.MessageType.SAMPLE_PAGE_ENTER -> {
                onSampleEnter(target)
            }

            PerformanceSampleThread.MessageType.SAMPLE_PAGE_EXIT -> {
                onSampleExit(target)
            }
        }
    }

    private fun onSampleExit(target: Any?) {
        if (samplers.size > 0) {
            // A safe cast, so a target that is not an Activity reaches the samplers as null
            // instead of throwing.
            val activity = target as? Activity
            samplers.forEach { sampler ->
                sampler.onPageExit(activity)
            }
        }
    }

    private fun onSampleEnter(target: Any?) {
        if (samplers.size > 0) {
            val activity = target as? Activity
            samplers.forEach { sampler ->
                sampler.onPageEnter(activity)
                // Each sampler takes a reading right after it is told about the new page.
                sampler.doSample()
            }
        }
    }

    private fun onSamplePeriodic() {
        if (samplers.size > 0) {
            samplers.forEach { sampler ->
                sampler.doSample()
            }
            // This is read after doSample, so it reflects this tick. A null FPS sample skips
            // caching entirely.
            val sample = fpsSampler.getSample()
            sample?.let {
                // 平均帧率不大于0时不记录本次采样
                if ((sample as FpsSampleBean).avgFps > 0f) {
                    addSampleToCache()
                }
            }
        }
    }

    private fun addSampleToCache() {
        // The page name is read at the time the sample is built, not when the tick started.
        val bean = PerformanceSampleBean(
            PerformanceActivityLifecycleManager.currentPageName,
            getSampleData()
        )
        PerformanceCacheManager.addToCache(bean)
        if (GlobalContext.isThreadEnable) {
            bean.payload?.let {
                if (it.isNotEmpty()) {
                    // getSampleData always returns exactly one Data, so index 0 is this sample's
                    // thread count.
                    checkThreadOverload(bean.payload!![0].threadCount)
                }
            }
        }
        RealtimeMonitorManager.onSample(bean)
    }

    private fun getSampleData(): MutableList<PerformanceSampleBean.Data> {
        val list = mutableListOf<PerformanceSampleBean.Data>()
        val data = PerformanceSampleBean.Data()
        data.android = PerformanceSampleBean.AndroidDetail()
        data.timestamp = TimeUtils.getSyncTimeMillis()
        // When a sampler returns null, its fields are left at the Data defaults instead of failing
        // the whole sample.
        cpuSampler.getSample()?.let {
            val bean = it as CpuSampleBean
            data.cpu = bean.cpu
            data.cpuCount = bean.cpuCount
            data.android?.appCpuTime = bean.appCpuTime
        }
        memSampler.getSample()?.let {
            val bean = it as MemSampleBean
            memSampleBean = bean
            data.deviceTotalMemory = bean.deviceTotalMemory
            data.deviceAvailableMemory = bean.deviceAvailableMemory

            data.android?.pss = bean.pss
            data.android?.uss = bean.uss
            data.android?.jvmMaxMemory = bean.jvmMaxMemory
            data.android?.jvmUsedMemory = bean.jvmUsedMemory
            data.android?.nativeUsedMemory = bean.nativeUsedMemory
        }
        fpsSampler.getSample()?.let {
            val bean = it as FpsSampleBean
            data.fps = bean.avgFps
        }
        // Thread and fd counts are read directly here, not through the samplers.
        data.threadCount = ThreadUtil.getThreadCount()
        data.android?.fdCount = SysUtils.getCurrentFds()
        data.android?.fdMax = GlobalContext.getMaxFds()
        list.add(data)
        return list
    }

    private fun checkThreadOverload(threadCount: Int) {
        // The comparison is inclusive: with a threshold of 200, a count of exactly 200 is
        // reported.
        if (threadCount >= GlobalContext.threadThreshold) {
            val bean = ThreadOverloadBean(
                PerformanceActivityLifecycleManager.currentPageName,
                ThreadUtil.getThreadNames(), TimeUtils.getSyncTimeMillis()
            )
            PerformanceReporter.reportThreadOverload(bean)
            RealtimeMonitorManager.onThreadOverload(bean)
        }
    }

    override fun onActivityCreated(activity: Activity) {

    }

    /**
     * On resume, a page enter is recorded and one extra sample is requested outside the periodic
     * timer.
     */
    override fun onActivityResumed(activity: Activity) {
        sampleThread.sendMessage(PerformanceSampleThread.MessageType.SAMPLE_PAGE_ENTER, activity)
        sampleThread.startSampleOnce()
    }

    override fun onActivityPaused(activity: Activity) {
        sampleThread.sendMessage(PerformanceSampleThread.MessageType.SAMPLE_PAGE_EXIT, activity)
    }

    override fun onActivityStopped(activity: Activity) {

    }

    /**
     * The timer stops while the app is in the background, and the FPS sampler state is reset.
     */
    override fun onBackground() {
        sampleThread.stopSampleTimer()
        fpsSampler.reset()
    }

    override fun onForeground() {
        sampleThread.startSampleTimer()
    }

    /**
     * Returns false until init has created memSampler, which avoids reading an uninitialized
     * lateinit.
     */
    fun isJvmMemoryOverload(): Boolean {
        return if (initialized && this::memSampler.isInitialized) {
            memSampler.isJvmMemoryOverload
        } else {
            false
        }
    }
}
