/*
 * Runs queued Runnables one at a time whenever the calling thread's message queue goes idle, with
 * an optional main-thread deadline that drains whatever is still queued. Tasks are added with
 * addTask, then start registers the idle hook; cancel empties the queue and makes any later start
 * throw.
 */
package com.bramenia.android.common.delayinit

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import java.util.LinkedList
import java.util.Queue

class TutorDelayToIdleDispatcher {
    private var cancelled = false
    private val mDelayTasks: Queue<Runnable> = LinkedList()

    fun addTask(task: Runnable): TutorDelayToIdleDispatcher {
        mDelayTasks.add(task)
        return this
    }

    private val mIdleHandler = MessageQueue.IdleHandler {
        if (!mDelayTasks.isEmpty()) {
            mDelayTasks.poll()?.run()
        }
        // Returning true keeps the hook registered for the next idle pass; once the queue is empty
        // it returns false and the message queue drops it.
        !mDelayTasks.isEmpty()
    }

    @JvmOverloads
    fun start(maxDelay: Long = DEFAULT_MAX_DELAY) {
        if (cancelled) {
            throw IllegalStateException("this dispatcher has been cancelled!~")
        }
        Looper.myQueue().addIdleHandler(mIdleHandler)
        // A negative maxDelay means no deadline, so tasks run only on idle or through
        // forceRunTasks.
        if (maxDelay >= 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ forceRunTasks() }, maxDelay)
        }
    }

    fun forceRunTasks() {
        while (!mDelayTasks.isEmpty()) {
            mDelayTasks.poll()?.run()
        }
    }

    fun cancel() {
        cancelled = true
        mDelayTasks.clear()
    }

    private companion object {
        @Deprecated("")
        private const val DEFAULT_MAX_DELAY = 10000L
    }
}
