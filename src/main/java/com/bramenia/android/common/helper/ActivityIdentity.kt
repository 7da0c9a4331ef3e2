/*
 * Identifies an Activity by class name and hash code, and holds it only through a WeakReference,
 * so it does not keep the Activity alive. Data-class equality compares activityRef by reference,
 * so two separate fromActivity calls give unequal identities for one Activity.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import com.bramenia.android.common.data.UnProguard
import java.lang.ref.WeakReference

data class ActivityIdentity(
    val activityRef: WeakReference<Activity>,
    val name: String,
    val hashcode: Int,
) : UnProguard {
    companion object {
        fun fromActivity(activity: Activity): ActivityIdentity {
            return ActivityIdentity(
                WeakReference(activity),
                activity.javaClass.name,
                activity.hashCode(),
            )
        }

        /**
         * Returns null once the referent is cleared, because its name and hash can no longer be
         * read.
         */
        fun fromActivityRef(activityRef: WeakReference<Activity>): ActivityIdentity? {
            val activity = activityRef.get() ?: return null
            return ActivityIdentity(
                activityRef,
                activity.javaClass.name,
                activity.hashCode(),
            )
        }
    }
}
