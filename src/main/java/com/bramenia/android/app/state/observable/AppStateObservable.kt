/*
 * Tracks whether any activity of the application is started and notifies subscribed observers when
 * that foreground state flips. One shared instance registers lifecycle callbacks at construction.
 * Those callbacks keep a count of started activities, seeded from the activities already running,
 * and each counted start or stop passes the new count to setForeground. Observers are held through
 * weak references, so one referenced only here can be collected and stop receiving calls.
 */
package com.bramenia.android.app.state.observable

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class AppStateObservable private constructor(private val application: Application) {

    companion object {
        /**
         * The application passed on the first call creates the instance; the argument on later
         * calls is ignored.
         */
        @JvmStatic fun getInstance(application: Application): AppStateObservable {
            if (!Companion::instance.isInitialized) {
                synchronized(this) {
                    if (!Companion::instance.isInitialized) {
                        instance = AppStateObservable(application)
                    }
                }
            }
            return instance
        }

        private lateinit var instance: AppStateObservable
    }

    private var isForeground = false
    private val observers = mutableListOf<WeakReference<AppStateObserver>>()

    private lateinit var appStateCallbacks: AppStateCallbacks

    init {
        appStateCallbacks = AppStateCallbacks()
        application.registerActivityLifecycleCallbacks(appStateCallbacks)
    }

    private fun setForeground(foreground: Boolean) {
        // Observers hear only transitions. Iterating a copy keeps an observer that subscribes or
        // unsubscribes during its callback from changing the list being walked.
        if (isForeground != foreground) {
            synchronized(observers) {
                observers.toList().forEach { it.get()?.onAppForegroundStateChanged(foreground) }
            }
        }
        isForeground = foreground
    }

    fun subscribe(observer: AppStateObserver) {
        synchronized(observers) {
            observers.add(WeakReference(observer))
        }
        // Delivers the current state at once so a new observer need not wait for the next
        // transition.
        observer.onAppForegroundStateChanged(isForeground)
    }

    fun unsubscribe(observer: AppStateObserver) {
        synchronized(observers) {
            // Removes every entry for this observer by equality, including duplicates from
            // repeated subscribes.
            observers.removeAll { it.get() == observer }
        }
    }

    // Reads the activities already running from ActivityThread via reflection; empty on any failure.
    private fun getAllActivities(): List<Activity> {
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val method = activityThread.getDeclaredMethod("currentActivityThread")
            method.isAccessible = true
            val activityThreadObject = method.invoke(null)

            val mActivitiesField = activityThread.getDeclaredField("mActivities")
            mActivitiesField.isAccessible = true
            // Each map value is a record whose activity field holds the Activity.
            val activities = mActivitiesField.get(activityThreadObject) as Map<Any, Any>

            return activities.entries.map {
                val activityRecord = it.value
                val activityField = activityRecord.javaClass.getDeclaredField("activity")
                activityField.isAccessible = true

                activityField.get(activityRecord) as Activity
            }
        } catch (t: Exception) {
            return emptyList()
        }
    }

    private inner class AppStateCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Counts activities running before registration; e.g. with two running, the first stop
         * leaves 1 and the app stays foreground.
         */
        private var activeCount = getAllActivities().size
        private var isConfigChanging = false

        private fun setActiveCount(active: Int) {
            activeCount = active
            setForeground(active > 0)
        }

        // A start following a configuration-change stop is not counted again.
        override fun onActivityStarted(activity: Activity?) {
            if (isConfigChanging) {
                isConfigChanging = false
            } else {
                setActiveCount(activeCount + 1)
            }
        }

        override fun onActivityStopped(activity: Activity?) {
            if (activity != null) {
                // A stop during a configuration change is not counted and makes the next start
                // skip too, so a rotation keeps the count, e.g. 1 stays 1.
                isConfigChanging = activity.isChangingConfigurations
                if (!isConfigChanging) {
                    setActiveCount(activeCount - 1)
                }
            }
        }

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        }

        override fun onActivityResumed(activity: Activity?) {
        }

        override fun onActivityPaused(activity: Activity?) {
        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity?) {
        }
    }
}
