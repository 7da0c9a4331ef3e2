/*
 * Forwards every WindowManager call to the wrapped manager through Kotlin delegation, except that
 * addView swallows BadTokenException.
 */
package com.bramenia.android.common.util

import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Catches [WindowManager.BadTokenException] thrown by addView.
 */
internal class WindowManagerWrapper(private val manager: WindowManager) : WindowManager by manager {
    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        try {
            manager.addView(view, params)
        } catch (ignored: WindowManager.BadTokenException) {
            Log.e("WindowManagerWrapper", "addView: ", ignored)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun getDefaultDisplay(): Display = manager.defaultDisplay

    /**
     * Not guarded: whatever the manager throws, for example for a view whose addView was
     * swallowed, reaches the caller.
     */
    override fun removeView(view: View?) {
        manager.removeView(view)
    }

    override fun removeViewImmediate(view: View?) {
        manager.removeViewImmediate(view)
    }

    override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
        manager.updateViewLayout(view, params)
    }
}
