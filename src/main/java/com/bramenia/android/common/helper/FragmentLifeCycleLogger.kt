/*
 * Hands each activity and its fragment lifecycle callbacks to one lazily created, shared watcher
 * invoked as a function.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import androidx.fragment.app.FragmentManager

object FragmentLifeCycleLogger {
    private val androidxWatcher by lazy { AndroidXFragmentLifeCycleWatcher() }

    fun onActivityCreated(activity: Activity, lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks) {
        androidxWatcher(activity, lifecycleCallbacks)
    }
}
