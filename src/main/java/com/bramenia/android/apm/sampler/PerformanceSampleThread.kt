/*
 * Runs sampling on its own looper thread: construction starts the thread and builds a Handler that
 * passes each known message type to the callback. A periodic sample reschedules itself after every
 * run by the given interval, so one start keeps it repeating until stopSampleTimer removes the
 * pending message. FPS, page enter and page exit messages hand their extra object through once.
 * Exceptions thrown while handling are logged and swallowed, so the looper keeps running.
 */
package com.bramenia.android.apm.sampler

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.bramenia.android.apm.reporter.PerformanceReporter
import com.bramenia.android.apm.util.PerfLogger

class PerformanceSampleThread(samplingCallback: PerformanceSampleThread.ISamplingCallback?, sampleTimeInterval: Long) : HandlerThread(PerformanceSampleThread.TAG, 10) {

    val handler: Handler
    /**
     * Guards only startSampleTimer; startSampleOnce never sets it, and stopSampleTimer clears it.
     */
    private var isTimerStarted: Boolean = false

    fun startSampleTimer() {
        if (this.isTimerStarted) {
            return
        }
        PerformanceReporter.reportSampleStart()
        // Clearing first keeps a single periodic chain, since each handled periodic message
        // schedules the next one.
        this.handler.removeMessages(PerformanceSampleThread.MessageType.SAMPLE_PERIODIC)
        this.handler.sendEmptyMessage(PerformanceSampleThread.MessageType.SAMPLE_PERIODIC)
        this.isTimerStarted = true
    }

    fun startSampleOnce() {
        this.handler.sendEmptyMessage(PerformanceSampleThread.MessageType.SAMPLE_PERIODIC)
    }

    fun sendMessage(messageType: Int, extra: Any?) {
        this.handler.obtainMessage(messageType, extra).sendToTarget()
    }

    fun sendEmptyMessageDelayed(messageType: Int, delayMillis: Long) {
        this.handler.sendEmptyMessageDelayed(messageType, delayMillis)
    }

    fun removeMessage(messageType: Int) {
        this.handler.removeMessages(messageType)
    }

    fun stopSampleTimer() {
        this.handler.removeMessages(PerformanceSampleThread.MessageType.SAMPLE_PERIODIC)
        this.isTimerStarted = false
    }

    interface ISamplingCallback {
        fun onSampling(messageType: Int, extra: Any? = null)
    }

    object MessageType {
        const val SAMPLE_PERIODIC = 1
        const val SAMPLE_FPS = 2
        const val SAMPLE_PAGE_ENTER = 3
        const val SAMPLE_PAGE_EXIT = 4
    }

    companion object {
        private const val TAG = "PerformanceSampleThread"
    }

    /**
     * start runs before looper is read, because HandlerThread only provides its looper once the
     * thread has started.
     */
    init {
        this.start()
        this.handler = object : Handler(this.looper) {
            override fun handleMessage(msg: Message) {
                try {
                    when (msg.what) {
                        PerformanceSampleThread.MessageType.SAMPLE_FPS, PerformanceSampleThread.MessageType.SAMPLE_PAGE_ENTER, PerformanceSampleThread.MessageType.SAMPLE_PAGE_EXIT -> {
                            samplingCallback?.onSampling(msg.what, msg.obj);
                            return
                        }
                        PerformanceSampleThread.MessageType.SAMPLE_PERIODIC -> {
                            samplingCallback?.onSampling(PerformanceSampleThread.MessageType.SAMPLE_PERIODIC)
                            // Drops any other queued periodic message, such as one sent by
                            // startSampleOnce, so only the delayed one below stays pending.
                            this.removeMessages(PerformanceSampleThread.MessageType.SAMPLE_PERIODIC)

                            // 每次周期性采样后，发一个延时消息到消息队列，下次采样使用
                            this.sendEmptyMessageDelayed(PerformanceSampleThread.MessageType.SAMPLE_PERIODIC, sampleTimeInterval)
                            return
                        }
                        else -> return
                    }
                } catch (e: Exception) {
                    PerfLogger.error(PerformanceSampleThread.TAG, "exception when handling message $msg", e)
                }

            }
        }
    }
}
