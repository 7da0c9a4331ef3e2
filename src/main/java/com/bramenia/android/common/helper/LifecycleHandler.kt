/*
 * Tracks which of the application's activities are currently started, so callers can ask whether
 * the app is in the foreground and be told when it moves between foreground and background.
 * initWith registers one activity lifecycle callback. Its start and stop events feed a shared list
 * of weak references. Its create and resume events update topActivity and currentPageName, and
 * resume also runs the resume listeners. All state lives in this singleton, so initWith must run
 * before the queries report anything, and each further call registers another callback.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

object LifecycleHandler {
    private const val REUSING_ACTIVITY_PARAMS = "SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM"

    private const val REUSING_ACTIVITY_FRAGMENT_SIMPLE_NAME = "fragment_tag"

    /**
     * Replaced on every create and resume and never cleared on destroy, so get() can return an
     * activity that has already finished until it is collected or replaced.
     */
    var topActivity: WeakReference<Activity>? = null
        private set
    private var unexpectedStateCallback: ((ActivityIdentity, String) -> Unit)? = null
    @JvmStatic
    var currentPageName: String = ""
    /**
     * Weak references let an activity that was never stopped still be collected, and removeNull
     * purges those entries before each start or stop check.
     */
    private val startedActivityList = ArrayList<WeakReference<Activity>>()
    private val onSwitchForegroundListeners = ArrayList<() -> Unit>()
    private val onSwitchBackgroundListeners = ArrayList<() -> Unit>()
    private val onActivityResumeListeners = ArrayList<() -> Unit>()
    /**
     * Set by a stop that happens during a configuration change and cleared by the next start, so a
     * recreated activity does not fire foreground listeners when background listeners were
     * skipped.
     */
    private var isChangingConfigs = false

    @JvmStatic
    @JvmOverloads
    fun initWith(
        application: Application,
        fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null,
        unexpectedStateCallback: ((identity: ActivityIdentity, tag: String) -> Unit)? = null,
    ) {
        this.unexpectedStateCallback = unexpectedStateCallback
        // Only create, start, resume and stop are handled, and the pause, destroy and save-state
        // overrides do nothing.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivity = WeakReference(activity)
                currentPageName = getPageName(activity)
                if (fragmentLifecycleCallbacks != null) {
                    FragmentLifeCycleLogger.onActivityCreated(activity, fragmentLifecycleCallbacks)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                this@LifecycleHandler.onActivityStarted(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)

                currentPageName = getPageName(activity)
                for (listener in onActivityResumeListeners) {
                    listener.invoke()
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                this@LifecycleHandler.onActivityStopped(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
        })
    }

    private fun onActivityStarted(activity: Activity) {
        startedActivityList.removeNull()
        // A second start for an activity already in the list is reported under the tag
        // "putAlreadyStartedActivity" and ignored, so each activity appears at most once and
        // listeners never run twice for it.
        if (startedActivityList.contains(activity)) {
            unexpectedStateCallback?.invoke(
                ActivityIdentity.fromActivity(activity),
                "putAlreadyStartedActivity"
            )
            return
        }
        // Foreground listeners fire only on the transition from no started activity to one, before
        // the new one is added, unless the last stop was for a configuration change.
        if (startedActivityList.isEmpty() && !isChangingConfigs) {
            onSwitchForegroundListeners.forEach { it.invoke() }
        }
        isChangingConfigs = false
        startedActivityList.add(activity)
    }

    private fun onActivityStopped(activity: Activity) {
        startedActivityList.removeNull()
        // A stop for an activity that is not in the list, including one already purged, is
        // reported and ignored, leaving both the list and isChangingConfigs unchanged.
        if (!startedActivityList.contains(activity)) {
            unexpectedStateCallback?.invoke(
                ActivityIdentity.fromActivity(activity),
                "removeNotExistActivity"
            )
            return
        }

        // Example: with A and B started, stopping B leaves A, so nothing fires. Stopping A then
        // empties the list and fires background listeners unless A is changing configuration.
        startedActivityList.remove(activity)
        // Background listeners fire only when the last started activity stops, not for a
        // configuration change.
        isChangingConfigs = activity.isChangingConfigurations
        if (startedActivityList.isEmpty() && !isChangingConfigs) {
            onSwitchBackgroundListeners.forEach { it.invoke() }
        }
    }

    @JvmStatic
    fun isForeground(): Boolean {
        // Entries for collected activities are only purged on the next start or stop, so a stale
        // entry can still count here.
        return startedActivityList.isNotEmpty()
    }

    @JvmStatic
    fun getStartedActivityList(): List<ActivityIdentity> {
        // Builds a new list on each call, skipping entries for which fromActivityRef returns null.
        return startedActivityList.asActivityIdentity()
    }

    @JvmStatic
    fun addOnSwitchForegroundListener(listener: () -> Unit) {
        // Duplicates are found with equals on the function object, so removing a listener needs an
        // object equal to the one that was added.
        if (!onSwitchForegroundListeners.contains(listener)) {
            onSwitchForegroundListeners.add(listener)
        }
    }

    @JvmStatic
    fun removeOnSwitchForegroundListener(listener: () -> Unit) {
        onSwitchForegroundListeners.remove(listener)
    }

    @JvmStatic
    fun addOnSwitchBackgroundListener(listener: () -> Unit) {
        if (!onSwitchBackgroundListeners.contains(listener)) {
            onSwitchBackgroundListeners.add(listener)
        }
    }

    @JvmStatic
    fun removeOnSwitchBackgroundListener(listener: () -> Unit) {
        onSwitchBackgroundListeners.remove(listener)
    }

    @JvmStatic
    fun addOnActivityResumeListener(listener: () -> Unit) {
        // Resume listeners run on every activity resume, after topActivity and currentPageName
        // have already been updated.
        if (!onActivityResumeListeners.contains(listener)) {
            onActivityResumeListeners.add(listener)
        }
    }

    /**
     * Tries, in order: a non-blank name under the fragment key in the reusing-params bundle extra,
     * then the class name of the first fragment of a FragmentActivity, then the activity's class
     * name. Example: a FragmentActivity with no extra whose fragments are [HomeFragment] yields
     * "HomeFragment". During onActivityCreated the fragment list can still be empty, which gives
     * the activity's name.
     */
    private fun getPageName(activity: Activity?): String {
        if (activity == null) {
            return ""
        }
        val reusingParams = activity.intent.getBundleExtra(REUSING_ACTIVITY_PARAMS)
        var name = reusingParams?.getString(REUSING_ACTIVITY_FRAGMENT_SIMPLE_NAME)
        if (!name.isNullOrBlank()) {
            return name
        }
        name = if (activity is FragmentActivity) {
            val fragments = activity.supportFragmentManager.fragments
            if (fragments.isEmpty()) activity.javaClass.simpleName else fragments[0].javaClass.simpleName
        } else {
            activity.javaClass.simpleName
        }
        return name
    }

    private fun ArrayList<WeakReference<Activity>>.removeNull() {
        this.removeAll { it.get() == null }
    }

    private fun ArrayList<WeakReference<Activity>>.contains(activity: Activity): Boolean {
        // Matches by equality of the referent, so a cleared reference never matches.
        return this.any { it.get() == activity }
    }

    private fun ArrayList<WeakReference<Activity>>.add(activity: Activity) {
        this.add(WeakReference(activity))
    }

    private fun ArrayList<WeakReference<Activity>>.remove(activity: Activity) {
        this.removeAll { it.get() == activity }
    }

    private fun ArrayList<WeakReference<Activity>>.asActivityIdentity(): List<ActivityIdentity> {
        val identityList = ArrayList<ActivityIdentity>()
        for (act in this) {
            val identity = ActivityIdentity.fromActivityRef(act) ?: continue
            identityList.add(identity)
        }
        return identityList
    }
}
