package com.bramenia.android.apm.oom

import android.app.Activity
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.lifecycle.IPerformanceActivityLifecycleCallbacks
import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.PerformanceReporter
import com.bramenia.android.apm.task.AbstractPerformanceTask
import com.bramenia.android.apm.task.PerformanceTaskDispatcher
import java.io.File

/**
 * Watches for an OutOfMemoryError that ends the process: its thread and stack go to a file, which
 * the next start reports as /track/oom and hands to the realtime monitors.
 */
object PerformanceOOMManager : IPerformanceActivityLifecycleCallbacks {

    /**
     * A getter, so the path is built from filesDir on each use rather than when the object is
     * created.
     */
    private val oomFile: File
        get() = File(GlobalContext.application.filesDir, "apm_oom_stacktrace.txt")

    fun initOOMMonitor() {
        // The previous run's file is checked before this run's handler is installed.
        reportLastOOM()
        watch()
        // A crash handler set later (e.g. by a page) would replace this one, so it is put back in
        // front on every resume.
        PerformanceActivityLifecycleManager.register(this)
    }

    override fun onActivityResumed(activity: Activity) {
        watch()
    }

    private fun watch() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Skips wrapping when this handler is already in front, so repeated resumes don't chain it
        // onto itself.
        if (current !is OOMHandler) {
            Thread.setDefaultUncaughtExceptionHandler(OOMHandler(current))
        }
    }

    private fun reportLastOOM() {
        val file = oomFile
        if (!file.exists()) return
        PerformanceTaskDispatcher.postIO(object : AbstractPerformanceTask() {
            override fun execute() {
                PerformanceReporter.reportOOM(file)
                RealtimeMonitorManager.onOom(file)
                // If either call throws, the file stays, and the next start reports it again.
                file.delete()
            }
        })
    }

    private class OOMHandler(val next: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            // Walks the whole cause chain, so an OutOfMemoryError wrapped in another exception is
            // also recorded.
            if (generateSequence(throwable) { it.cause }.any { it is OutOfMemoryError }) {
                // Writing can fail when memory is exhausted; any error is swallowed so the next
                // handler still runs.
                runCatching {
                    oomFile.printWriter().use { writer ->
                        writer.println("Thread: ${thread.name}")
                        throwable.printStackTrace(writer)
                    }
                }
            }
            // Always passes the crash on; with no earlier handler, nothing further runs here.
            next?.uncaughtException(thread, throwable)
        }
    }
}
