/*
 * Function object that registers fragment lifecycle callbacks on an activity's support
 * FragmentManager. The true flag also covers nested child fragments. An activity that is not a
 * FragmentActivity only gets a debug log, so its fragments are never observed.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zensazo.android.common.app.util.L

class AndroidXFragmentLifeCycleWatcher : (Activity, FragmentManager.FragmentLifecycleCallbacks) -> Unit {
    override fun invoke(activity: Activity, fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        } else {
            L.d(activity, "Not FragmentActivity, fragment lifecycle logger won't work!")
        }
    }
}
