/*
 * Collects performance data into string maps and logs them through APMResourceCatalytic.Logger via
 * report. The data covers startup and page-load times, sampled usage, lag, OOM backtraces, and CPU
 * and thread overload. As an activity lifecycle callback and a cache-full listener, it flushes
 * cached samples when an activity stops or the cache fills, by posting a network task that drains
 * PerformanceCacheManager. An activity stop also reports any pending startup speed once.
 * List-valued fields are sent as Gson-encoded JSON text.
 */
package com.bramenia.android.apm.reporter

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.cache.PerformanceCacheManager
import com.bramenia.android.apm.catalytic.APMResourceCatalytic
import com.bramenia.android.apm.lifecycle.IPerformanceActivityLifecycleCallbacks
import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadInfoBean
import com.bramenia.android.apm.model.ThreadOverloadBean
import com.bramenia.android.apm.observer.OnCacheFulledListener
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.task.AbstractPerformanceTask
import com.bramenia.android.apm.task.PerformanceTaskDispatcher
import com.bramenia.android.apm.util.PerfLogger
import com.bramenia.android.common.util.TimeUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object PerformanceReporter : IPerformanceActivityLifecycleCallbacks, OnCacheFulledListener {
    /**
     * The startup bean is cleared after the check, so later stops never report startup again. It
     * is cleared even when it was null or when speed reporting is disabled.
     */
    override fun onActivityStopped(activity: Activity) {
        val appSpeedBean = PerformanceCacheManager.appSpeedBean
        if (appSpeedBean != null) {
            reportStartupSpeed(appSpeedBean)
        }
        PerformanceCacheManager.appSpeedBean = null
        reportSample()
    }

    override fun onCacheFulled() {
        reportSample()
    }


    /**
     * Draining happens inside a task posted with postNet rather than in the lifecycle or cache
     * callback itself.
     */
    private fun reportSample() {
        PerformanceTaskDispatcher.postNet(object : AbstractPerformanceTask() {
            override fun execute() {
                reportCachedData()
            }
        })
    }

    /**
     * Sends one all-zero sample stamped with the synced time under a fixed page name. It is
     * reported directly, without going through the dispatcher.
     */
    fun reportSampleStart() {
        val payload = listOf(
            PerformanceSampleBean.Data(0f, 0f, 0f, 0f, 0, 0, TimeUtils.getSyncTimeMillis())
        )
        val params = mutableMapOf<String, String>()
        params["page"] = "yfd.apm.basic.start"
        params["payload"] = getPayload(payload)
        report("/event/performance/track/usage", params)
    }

    /**
     * getAllData fills the list, and nothing is sent when it stays empty. All samples' payloads
     * are merged into one list under the first sample's page. For example, samples from pages A
     * then B are all reported as page A.
     */
    private fun reportCachedData() {
        val sampleData = mutableListOf<PerformanceSampleBean>()
        PerformanceCacheManager.getAllData(sampleData)
        if (sampleData.size <= 0) {
            return
        }
        val page = sampleData[0].page
        val payload = mutableListOf<PerformanceSampleBean.Data>()
        sampleData.forEach { payload.addAll(it.payload) }
        val params = mutableMapOf<String, String>()
        params["page"] = page
        params["payload"] = getPayload(payload)
        report("/event/performance/track/usage", params)
    }

    /**
     * On JsonIOException the payload falls back to "[]". Other exceptions propagate to the caller.
     */
    private fun getPayload(payload: List<PerformanceSampleBean.Data>): String {
        var payloadStr = "[]"
        try {
            payloadStr = Gson().toJson(payload)
        } catch (e: JsonIOException) {
            PerfLogger.error(throwable = e)
        }
        return payloadStr
    }

    fun reportLagData(lagSampleBean: LagSampleBean) {
        val params = mutableMapOf<String, String>()
        params["page"] = lagSampleBean.page
        params["backtrace"] = getJankBacktrace(lagSampleBean.stacktrace)
        params["backtraceCount"] = lagSampleBean.stacktraceCount.toString()
        params["timestamp"] = lagSampleBean.timestamp.toString()
        params["duration"] = lagSampleBean.duration.toString()
        report("/event/performance/track/lag", params)
    }

    /**
     * Like getPayload, this falls back to "[]" only on JsonIOException.
     */
    private fun getJankBacktrace(backtraces: List<String>): String {
        var backtraceStr = "[]"
        try {
            backtraceStr = Gson().toJson(backtraces)
        } catch (e: JsonIOException) {
            PerfLogger.error(throwable = e)
        }
        return backtraceStr
    }

    fun reportOOM(file: File) {
        val params = mutableMapOf<String, String>()
        params["page"] = PerformanceActivityLifecycleManager.currentPageName
        params["backtrace"] = getStacktrace(file)
        params["timestamp"] = TimeUtils.getSyncTimeMillis().toString()
        report("/event/performance/track/oom", params)
    }

    /**
     * An IOException while reading yields an empty backtrace, so the OOM report is still sent.
     */
    private fun getStacktrace(file: File): String {
        var stackTrace = ""
        try {
            stackTrace = readStacktrace(file)
        } catch (e: IOException) {
            PerfLogger.error(throwable = e)
        }
        return stackTrace
    }

    /**
     * A "\n" is appended after every line, so a file with two lines "a" and "b" becomes "a\nb\n".
     * An empty file gives "".
     */
    private fun readStacktrace(file: File): String {
        val sb = StringBuffer()
        val stream = FileInputStream(file)
        val bufferedReader = BufferedReader(InputStreamReader(stream))
        var text = bufferedReader.readLine()
        while (text != null) {
            sb.append(text)
            sb.append("\n")
            text = bufferedReader.readLine()
        }
        bufferedReader.close()
        stream.close()
        return sb.toString()
    }


    fun reportCpuOverload(cpuOverloadBean: CpuOverloadBean) {
        val params = mutableMapOf<String, String>()
        params["cpu"] = cpuOverloadBean.cpu.toString()
        params["threads"] = getThreadsTraces(cpuOverloadBean.threads)
        params["timestamp"] = cpuOverloadBean.timestamp.toString()
        report("/event/performance/track/cpuOverload", params)
    }

    /**
     * The fallback here is "" rather than the "[]" used for payloads and lag backtraces.
     */
    private fun getThreadsTraces(threads: List<ThreadInfoBean>): String {
        var threadStr = ""
        try {
            threadStr = Gson().toJson(threads)
        } catch (e: JsonIOException) {
            PerfLogger.error(throwable = e)
        }
        return threadStr
    }

    /**
     * When speed reporting is disabled, neither RealtimeMonitorManager nor the server report
     * receives the bean. When it is enabled, the realtime monitor is notified before the report is
     * sent.
     */
    private fun reportStartupSpeed(appSpeedBean: AppSpeedBean) {
        if (!GlobalContext.isSpeedEnable) {
            return
        }
        RealtimeMonitorManager.onAppSpeed(appSpeedBean)
        val params = mutableMapOf<String, String>()
        params["costs"] = appSpeedBean.costs.toString()
        report("/event/performance/track/startup", params)
    }

    fun reportActivitySpeed(activitySpeedBean: ActivitySpeedBean) {
        val params = mutableMapOf<String, String>()
        params["page"] = activitySpeedBean.page
        params["costs"] = activitySpeedBean.costs.toString()
        report("/event/performance/track/pageload", params)
    }

    fun reportThreadOverload(threadOverloadBean: ThreadOverloadBean) {
        val params = mutableMapOf<String, String>()
        params["page"] = threadOverloadBean.page
        // The thread list is encoded with Gson directly, without the JsonIOException fallback used
        // by the other list fields.
        params["threads"] = Gson().toJson(threadOverloadBean.threads)
        params["timestamp"] = threadOverloadBean.timestamp.toString()
        report("/event/performance/track/threadOverload", params)
    }

    /**
     * Public so that other reporters, such as BigImageReporter, share it. It mutates the given map
     * in place: it adds sdkType "1", injects GlobalContext custom params, then logs the map under
     * the given path.
     */
    fun report(url: String, params: MutableMap<String, String>) {
        params["sdkType"] = "1"
        GlobalContext.injectCustomParamsTo(params)
        APMResourceCatalytic.Logger.singleLog(url, params)
    }
}
