/*
 * Routes performance tasks to four places: a handler thread for serial and repeating work, a
 * single-thread IO executor, a cached pool for network tasks, and the main thread. The threads
 * start when the object is first touched and are stopped together in stop. After stop, the
 * executor posts are dropped.
 */
package com.bramenia.android.apm.task

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bramenia.android.apm.util.PerfLogger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

internal object PerformanceTaskDispatcher {

    private const val HANDLER_THREAD_NAME = "PerformanceTaskHandlerThread"

    private val mainHandler = Handler(Looper.getMainLooper())
    private val netThreadPool: ExecutorService = Executors.newCachedThreadPool()
    private val handlerThread = HandlerThread(HANDLER_THREAD_NAME).apply {
        start()
    }
    val backgroundHandler: Handler = Handler(handlerThread.looper)

    //IO任务在单线程中依次执行
    private val ioThreadPool: ExecutorService = Executors.newSingleThreadExecutor()

    fun post(task: AbstractPerformanceTask) {
        backgroundHandler.post(task)
    }

    /**
     * The shutdown check avoids the rejection that execute throws after stop; tasks queued before
     * shutdown still finish.
     */
    fun postIO(task: AbstractPerformanceTask) {
        if (ioThreadPool.isShutdown) {
            return
        }
        try {
            ioThreadPool.execute(task)
        } catch (e: OutOfMemoryError) {
            PerfLogger.error(throwable = e)
        }
    }

    fun postNet(task: AbstractPerformanceTask) {
        if (netThreadPool.isShutdown) {
            return
        }
        try {
            netThreadPool.execute(task)
        } catch (per: InternalError) {
            PerfLogger.error(throwable = per)
        } catch (oe: OutOfMemoryError) {
            oe.printStackTrace()
        }
    }

    fun scheduleAtFixedRate(task: AbstractPerformanceTask, initialDelay: Long, period: Long) {
        // The next run is posted only after the current one returns, so runs are spaced by period
        // plus run time. Because AbstractPerformanceTask swallows errors, a failing run does not
        // end the chain; it stops only when the handler thread quits.
        backgroundHandler.postDelayed(object : Runnable {
            override fun run() {
                task.run()
                backgroundHandler.postDelayed(this, period)
            }
        }, initialDelay)
    }

    fun <T> runOnUiThreadWithResult(task: Callable<T>): T? {
        return try {
            // On the main thread the task runs directly, since posting it and then blocking in get
            // would deadlock. Elsewhere the caller blocks until the main thread runs it, and any
            // exception yields null.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                task.call()
            } else {
                val futureTask = FutureTask(task)
                mainHandler.post(futureTask)
                futureTask.get()
            }
        } catch (ex: Exception) {
            PerfLogger.error(throwable = ex)
            null
        }
    }

    fun runOnUiThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun runOnUiThreadDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun stop() {
        handlerThread.quit()
        ioThreadPool.shutdown()
        netThreadPool.shutdown()
    }

}
