/*
 * Holds a replaceable Delegate that says whether eye-shield applies to activities and to dialogs;
 * both read-only flags ask the delegate again on every read.
 */
package com.bramenia.android.common

object YfdCommonConfig {
    @JvmStatic
    var delegate: Delegate = object : Delegate {
        override fun isActivityEyeShieldOn(): Boolean {
            return false
        }

        override fun isDialogEyeShieldOn(): Boolean {
            return false
        }
    }

    @JvmStatic
    val activityEyeShieldOn: Boolean get() = delegate.isActivityEyeShieldOn()
    @JvmStatic
    val dialogEyeShieldOn: Boolean get() = delegate.isDialogEyeShieldOn()

    interface Delegate {
        fun isActivityEyeShieldOn(): Boolean
        fun isDialogEyeShieldOn(): Boolean
    }
}
