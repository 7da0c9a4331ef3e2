/*
 * Measures frame rate with a Choreographer frame callback that reposts itself, and hands the
 * latest value to a per-page FpsSampleEvent. doFrame counts frames in windows of trackInterval
 * length and stores each window's rate in nowFPS. doSample, page exit and realtime reads only copy
 * that value. The callback is registered on the first page entry and runs across pages until reset
 * removes it. The next page entry then registers it again.
 */
package com.bramenia.android.apm.sampler.fps

import android.app.Activity
import android.view.Choreographer
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.sampler.IPerformanceSampler
import com.bramenia.android.apm.task.PerformanceTaskDispatcher
import com.bramenia.android.apm.util.AppUtils
import java.util.concurrent.TimeUnit

/**
 * 页面FPS数据采样器
 */
class FpsSampler : IPerformanceSampler, Choreographer.FrameCallback {

    private var nowFPS: Int = 0
    /** 当前采样窗口开始时间，单位纳秒 */
    private var startSampleTimeInNs: Long = 0
    /** 采样窗口期内，帧数统计 */
    private var startSampleFrameCount: Int = 0
    /**
     * This is lazy, so trackInterval is read once, at the first comparison in doFrame; for
     * example, 1000 ms becomes 1,000,000,000 ns.
     */
    private val sampleInterval: Long by lazy {
        TimeUnit.NANOSECONDS.convert(GlobalContext.trackInterval.toLong(), TimeUnit.MILLISECONDS)
    }


    private var recording: Boolean = false
    private var event: FpsSampleEvent? = null
    private var mChoreographer: Choreographer? = null

    /**
     * 屏幕刷新率，默认60Hz
     */
    private var displayRefreshRate: Int = 60

    override fun onPageEnter(activity: Activity?) {
        if (activity != null) {
            displayRefreshRate = activity.windowManager.defaultDisplay.refreshRate.toInt()
        }
        if (mChoreographer == null) {
            // Choreographer 实例与线程相关，需在主线程上获取
            mChoreographer = PerformanceTaskDispatcher.runOnUiThreadWithResult { Choreographer.getInstance() }
            // If no Choreographer could be obtained, page recording is skipped as well.
            if (mChoreographer == null) return
            mChoreographer!!.postFrameCallback(this)
            recording = true
        }
        // This re-registers the callback after reset has cleared recording while keeping the
        // Choreographer.
        if (!recording) {
            mChoreographer?.postFrameCallback(this)
            recording = true
        }

        if (GlobalContext.isSampleEnable) {
            startRecordPageFps(AppUtils.getPageName(activity))
        }
    }

    override fun onPageExit(activity: Activity?) {
        stopRecordPageFps()
    }

    override fun doSample() {
        if (event?.sampleUpdateEnabled == true) {
            event?.updateFps(computeAvgFps())
        }
    }

    private fun startRecordPageFps(pageName: String) {
        event = FpsSampleEvent(pageName)
        event?.sampleUpdateEnabled = true
    }

    /**
     * One final reading is written, then updates are disabled and the event is dropped, so
     * getSample returns null after the page exits.
     */
    private fun stopRecordPageFps() {
        if (!GlobalContext.isSampleEnable) return

        event?.let {
            it.updateFps(computeAvgFps())
            it.sampleUpdateEnabled = false
            event = null
        }
    }

    private fun computeAvgFps(): Double {
        // 返回最近一个采样窗口的FPS
        return nowFPS.toDouble()
    }

    override fun getSample(): BaseSampleBean? {
        return event?.getSampleBean()
    }

    override fun getRealtimeData(): Double {
        return nowFPS.toDouble()
    }

    /**
     * 记录时重置
     */
    fun reset() {
        startSampleTimeInNs = 0
        startSampleFrameCount = 0
        nowFPS = 0
        mChoreographer?.let {
            it.removeFrameCallback(this)
            recording = false
        }
    }

    /**
     * The first frame after a reset only opens the window, and later frames are counted until the
     * elapsed time reaches sampleInterval. At that point the rate is the count times one second
     * over the elapsed nanoseconds, so 59 frames over 1,000,000,000 ns gives 59. The closing frame
     * starts the next window at a count of 0.
     */
    override fun doFrame(frameTimeNanos: Long) {
        if (startSampleTimeInNs == 0L) {
            startSampleTimeInNs = frameTimeNanos
            startSampleFrameCount = 0
        } else {
            if (frameTimeNanos - startSampleTimeInNs >= sampleInterval) {
                nowFPS = ((ONE_SECONDS_NANOS * 1.0) * startSampleFrameCount / (frameTimeNanos - startSampleTimeInNs)).toInt()

                startSampleTimeInNs = frameTimeNanos
                startSampleFrameCount = 0
            } else {
                startSampleFrameCount++
            }
        }

        // A frame callback fires only once per post, so reposting on every frame keeps the
        // measurement loop running.
        mChoreographer?.postFrameCallback(this)
    }

    companion object {
        const val ONE_MS_NANOS = 1000000L
        const val ONE_SECONDS_NANOS = ONE_MS_NANOS * 1000
        const val ONE_SECONDS_MS = 1000
    }
}
