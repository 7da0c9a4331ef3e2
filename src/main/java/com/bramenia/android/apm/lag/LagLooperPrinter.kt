/*
 * Detects main-looper lag by acting as a Looper message Printer. A log line starting with '>'
 * marks the start of a message: state is cleared and a sampling task is posted on sampleHandler;
 * any other line ends the message. While busy, the task snapshots the main thread's stack every
 * sampleInterval, counts identical stacks by key and tracks the most frequent one. At the end, the
 * lag is estimated as sampleInterval times that top count and reported when it exceeds
 * lagThreshold.
 */
package com.bramenia.android.apm.lag

import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.util.Printer
import com.bramenia.android.apm.GlobalContext
import java.util.Collections

class LagLooperPrinter(
    private val lagCallback: LagCallback,
    private val sampleHandler: Handler
) : Printer {

    companion object {
        private const val LOOP_START_TAG = '>'
        private const val SAMPLE_COUNT = 2
    }
    private val lagThreshold: Int = GlobalContext.lagThreshold

    /**
     * 堆栈采样间隔 - threshold 的一半
     */
    private val sampleInterval: Long by lazy { (lagThreshold / SAMPLE_COUNT).toLong() }
    /**
     * Synchronized because the sampling task writes to it on sampleHandler's thread while println
     * clears it from its own thread.
     */
    private val stacktraceMap = Collections.synchronizedMap(LinkedHashMap<Int, StacktraceData>())

    private val mainThread = Looper.getMainLooper().thread
    private var maxCountStacktraceData: StacktraceData? = null
    /**
     * Volatile so the sampling task on the other thread sees the flag that println sets.
     */
    @Volatile
    private var isMainLooperBusy = false
    private val stacktraceSampleTask = object : Runnable {
        override fun run() {
            // The task re-posts itself only while busy and memory is not overloaded; otherwise
            // sampling stops until the next message start.
            if (isMainLooperBusy && !GlobalContext.isJvmMemoryOverload) {
                mainThread.stackTrace?.let {
                    if (it.isNotEmpty()) {
                        val stacktraceKey = getStacktraceKey(it)
                        if (stacktraceMap.containsKey(stacktraceKey)) {
                            stacktraceMap[stacktraceKey]?.let { data -> ++data.count }
                        } else {
                            stacktraceMap[stacktraceKey] = StacktraceData(it, 1, stacktraceKey)
                        }
                        // The leader changes only when a different key now has a strictly higher
                        // count, so ties keep the earlier leader; the leader's own count grows in
                        // place.
                        if (maxCountStacktraceData == null || (maxCountStacktraceData?.key != stacktraceKey && (stacktraceMap[stacktraceKey]?.count
                                ?: 0) > (maxCountStacktraceData?.count ?: 0))
                        ) {
                            maxCountStacktraceData = stacktraceMap[stacktraceKey]
                        }
                    }
                }
                sampleHandler.postDelayed(this, sampleInterval)
            }
        }

        // The key is the sum of element hashes, so it ignores order and wraps on Int overflow;
        // different stacks can collide and be counted together.
        private fun getStacktraceKey(stacktrace: Array<StackTraceElement>): Int {
            var key = 0
            stacktrace.forEach {
                key += it.hashCode()
            }
            return key
        }
    }

    override fun println(x: String) {
        // JVM 超限 或者调试状态 不采集卡顿
        if(GlobalContext.isJvmMemoryOverload || Debug.isDebuggerConnected()) {
            return
        }

        // Only the first character decides whether a message starts or ends.
        isMainLooperBusy = x[0] == LOOP_START_TAG
        if (isMainLooperBusy) {
            onLoopStart()
        } else {
            onLoopEnd()
        }
    }

    private fun onLoopStart() {
        // Clearing at the start drops anything left over from a message whose end was never
        // processed.
        clearStacktrace()
        sampleHandler.postDelayed(stacktraceSampleTask, sampleInterval)
    }

    private fun onLoopEnd() {
        // Removing the pending sample first keeps counts from changing while they are read.
        sampleHandler.removeCallbacks(stacktraceSampleTask)
        maxCountStacktraceData?.let {
            // With lagThreshold 500, the interval is 250: a top count of 3 gives 750 and is
            // reported, while a count of 2 gives 500 and is not, because the comparison is strict.
            val lagDuration = sampleInterval * it.count
            if (lagDuration > lagThreshold) {
                // stacktraceCount is the number of distinct stack keys seen, not the number of
                // samples taken.
                lagCallback.onLagEvent(lagDuration, stacktraceMap.size, it.stacktrace)
            }
        }
        clearStacktrace()
    }

    private fun clearStacktrace() {
        stacktraceMap.clear()
        maxCountStacktraceData = null
    }

    interface LagCallback {
        fun onLagEvent(
            lagDuration: Long,
            stacktraceCount: Int,
            sampledStacktrace: Array<StackTraceElement>
        )
    }
}
