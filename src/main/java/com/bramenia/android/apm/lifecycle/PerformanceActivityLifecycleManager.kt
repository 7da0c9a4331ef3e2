/*
 * Follows activity lifecycle events to derive app foreground state, the current page name and a
 * bounded trail of recent actions, and passes each event on to registered listeners. The object
 * registers itself with the application on first access. Per-activity start counts feed
 * activityRefCount, and its moves to 1 and to 0 fire foreground and background, unless a
 * configuration change was flagged at pause. Each event also appends a "ClassName_event" string to
 * a fixed-size queue that getActions reads.
 */
package com.bramenia.android.apm.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.util.AppUtils

import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet

object PerformanceActivityLifecycleManager : Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so threads other than the one running lifecycle callbacks see the latest value.
     */
    @Volatile
    var isForeground = false

    var currentPageName = ""

    /**
     * The trail keeps at most this many entries, and the oldest is dropped first.
     */
    private val actionTrackMaxCount = 20
    private val actionTrack = LinkedList<String>()
    /**
     * Keyed by activity hashCode, it counts starts not yet matched by a stop, so a stop for an
     * activity whose start was never counted does not lower activityRefCount. Entries are never
     * removed.
     */
    private val activityStartCounter = mutableMapOf<Int, Int>()

    private var activityRefCount = 0
    /**
     * Captured at pause. On rotation, the old instance's stop leaves the count at 0 with the flag
     * true, so there is no background event, and the new instance's start brings it back to 1
     * without a foreground event.
     */
    private var isChangingConfigurations = false

    /**
     * Copy-on-write sets ignore duplicates and iterate over a snapshot, so a listener may register
     * or unregister during a dispatch.
     */
    private val activityCallbacks = CopyOnWriteArraySet<IPerformanceActivityLifecycleCallbacks>()
    private val applicationCallbacks = CopyOnWriteArraySet<IPerformanceAppLifecycleCallbacks>()

    /**
     * Runs when the object is first accessed, so GlobalContext.application must be set by then.
     */
    init {
        GlobalContext.application.registerActivityLifecycleCallbacks(this)
    }

    fun register(callback: IPerformanceActivityLifecycleCallbacks?) {
        callback ?: return
        activityCallbacks.add(callback)
    }

    fun registerAppMonitor(callback: IPerformanceAppLifecycleCallbacks?) {
        callback ?: return
        applicationCallbacks.add(callback)
    }

    fun unRegister(callback: IPerformanceActivityLifecycleCallbacks) {
        activityCallbacks.remove(callback)
    }

    fun unRegisterAppMonitor(callback: IPerformanceAppLifecycleCallbacks) {
        applicationCallbacks.remove(callback)
    }

    /**
     * Builds text such as "create{data=X(extras=a:1,), flags=0x10}"; the flags and the closing
     * brace are added only when data is present, and without data this gives
     * "create(extras=a:1,)".
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val create = StringBuilder()
        create.append("create")

        val intent = activity.intent

        val data = intent.data?.toString().orEmpty()
        if (!data.isNullOrEmpty()) {
            create.append("{data=").append(data)
        }
        val extras = StringBuilder()
        // Reading extras can fail; the failure is swallowed, and any extras appended before it are
        // kept.
        try {
            val bundle: Bundle? = intent.extras
            bundle?.let {
                val keys = bundle.keySet()
                for (k in keys) {
                    extras.append(k).append(":").append(bundle[k]).append(",")
                }
            }
        } catch (e: Throwable) {

        }
        if (!extras.isNullOrEmpty()) {
            create.append("(extras=").append(extras).append(")")
        }
        if (!data.isNullOrEmpty()) {
            create.append(", flags=0x").append(Integer.toHexString(intent.flags)).append("}")
        }

        logAction(activity, create.toString())
        activityCallbacks.forEach {
            it.onActivityCreated(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        logAction(activity, "start")
        incrementCounter(activity)
        // Pre-increment, so foreground fires only on the 0→1 transition.
        if (++activityRefCount == 1 && !isChangingConfigurations) {
            onForeground()
        }
        activityCallbacks.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        logAction(activity, "resume")
        currentPageName = AppUtils.getPageName(activity)
        activityCallbacks.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Recorded at pause, before the same activity's stop reads it.
        isChangingConfigurations = activity.isChangingConfigurations
        logAction(activity, "pause")
        activityCallbacks.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        logAction(activity, "stop")
        // Decrements only when this activity has an unmatched start, which keeps the counts from
        // going negative.
        if (getCounterValue(activity) > 0) {
            --activityRefCount
            decrementCounter(activity)
        }
        if (activityRefCount == 0 && !isChangingConfigurations) {
            onBackground()
        }
        activityCallbacks.forEach {
            it.onActivityStopped(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        logAction(activity, "destroy")
        activityCallbacks.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    private fun onForeground() {
        isForeground = true

        applicationCallbacks.forEach {
            it.onForeground()
        }
    }

    private fun onBackground() {
        isForeground = false
        applicationCallbacks.forEach {
            it.onBackground()
        }
    }

    private fun getActivityId(activity: Activity): Int {
        return activity.hashCode()
    }

    private fun getCounterValue(act: Activity): Int {
        return activityStartCounter[getActivityId(act)] ?: 0
    }

    private fun incrementCounter(act: Activity) {
        // A missing entry counts as 0.
        activityStartCounter[getActivityId(act)] = (activityStartCounter[getActivityId(act)] ?: 0) + 1
    }

    private fun decrementCounter(act: Activity) {
        activityStartCounter[getActivityId(act)] = (activityStartCounter[getActivityId(act)] ?: 0) - 1
    }

    private fun logAction(activity: Activity?, func: String) {
        activity?.let {
            logAction("${activity.javaClass.name}_${func}")
        }
    }

    /**
     * For an object, this.javaClass is PerformanceActivityLifecycleManager::class.java, the same
     * lock getActions uses. With 20 entries held, one poll then one offer keeps the size at 20.
     */
    fun logAction(action: String) {
        synchronized(this.javaClass) {
            while (actionTrack.size >= actionTrackMaxCount) {
                actionTrack.poll()
            }
            actionTrack.offer(action)
        }
    }

    /**
     * Joins the entries with a trailing ";", e.g. "A_create;A_start;", and returns an empty string
     * if anything throws.
     */
    fun getActions(): String {
        return try {
            StringBuilder().apply {
                synchronized(PerformanceActivityLifecycleManager::class.java) {
                    actionTrack.forEach {
                        append(it)
                        append(";")
                    }
                }
            }.toString()
        } catch (e: Throwable) {
            ""
        }
    }
}
