/*
 * Watches the main thread for lag only while the app is in the foreground, and reports lag events
 * until a fixed budget runs out. As an app lifecycle callback it adds its LagLooperPrinter to
 * MainLooperLogger on foreground and removes it on background. The printer shares sampleHandler, a
 * lazily started background thread, and calls back into onLagEvent. Each event is wrapped with the
 * current page name and the threshold, then converted and sent on the network dispatcher to the
 * reporter and the realtime monitor.
 */
package com.bramenia.android.apm.lag

import android.os.Handler
import android.os.HandlerThread

import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.lifecycle.IPerformanceAppLifecycleCallbacks
import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.reporter.PerformanceReporter
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.task.AbstractPerformanceTask
import com.bramenia.android.apm.task.PerformanceTaskDispatcher
import com.bramenia.android.common.util.MainLooperLogger

object PerformanceLagManager : LagLooperPrinter.LagCallback, IPerformanceAppLifecycleCallbacks {
    /**
     * Started on first use and shared with the printer; stop() empties its queue, but the thread
     * itself keeps running for reuse on the next foreground.
     */
    internal val sampleHandler: Handler by lazy {
        val handlerThread = HandlerThread("PerformanceMonitor Lag Thread")
        handlerThread.start()
        android.os.Handler(handlerThread.looper)
    }
    /**
     * Lazy, so neither the printer nor the thread exists before the first foreground.
     */
    private val printer: LagLooperPrinter by lazy {
        LagLooperPrinter(this, sampleHandler)
    }
    private val lagThreshold = GlobalContext.lagThreshold  // 设定判定为卡顿的执行时间
    /**
     * Remaining report budget for the whole process lifetime; nothing here resets it.
     */
    private var leftReportTimes = GlobalContext.lagMaxReportTimes

    override fun onForeground() {
        super.onForeground()
        start()
    }

    override fun onBackground() {
        super.onBackground()
        stop()
    }

    private fun start() {
        MainLooperLogger.addMessageLogging(printer)
    }

    private fun stop() {
        // A null token removes every pending callback and message, so work the printer left queued
        // is dropped.
        sampleHandler.removeCallbacksAndMessages(null)
        MainLooperLogger.removeMessageLogging(printer)
    }

    override fun onLagEvent(lagDuration: Long, stacktraceCount: Int,  //卡顿的实际耗时，采样次数，堆栈数组
                            sampledStacktrace: Array<StackTraceElement>) {
        LagEvent(PerformanceActivityLifecycleManager.currentPageName, lagDuration,
                lagThreshold, stacktraceCount, sampledStacktrace).apply {
            // Post-decrement: with a budget of 2, events one and two are reported (2→1, 1→0) and
            // event three sees 0 and stops monitoring; a later foreground restarts it, and the
            // next event stops it again.
            if (leftReportTimes-- > 0) {
                PerformanceTaskDispatcher.postNet(object : AbstractPerformanceTask() {
                    override fun execute() {
                        val lagSampleBean = toSampleBean()
                        PerformanceReporter.reportLagData(lagSampleBean)
                        RealtimeMonitorManager.onLag(lagSampleBean)
                    }
                })
            } else {
                // The printer removal is posted to the UI thread rather than done on the calling
                // thread.
                PerformanceTaskDispatcher.runOnUiThread { stop() }
            }
        }
    }
}
