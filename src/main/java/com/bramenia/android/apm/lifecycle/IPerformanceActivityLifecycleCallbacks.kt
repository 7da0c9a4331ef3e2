/*
 * Activity lifecycle hooks with empty default bodies, so listeners registered with
 * PerformanceActivityLifecycleManager override only the events they need.
 */
package com.bramenia.android.apm.lifecycle

import android.app.Activity

interface IPerformanceActivityLifecycleCallbacks {
    fun onActivityCreated(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivityStarted(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
}
