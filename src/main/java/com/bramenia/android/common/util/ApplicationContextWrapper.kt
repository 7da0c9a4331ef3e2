/*
 * Context wrapper that intercepts lookups of the window service. Each such call returns a new
 * WindowManagerWrapper around the real WindowManager, while every other service name passes
 * through unchanged.
 */
package com.bramenia.android.common.util

import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

/**
 * hook getSystemService("window") and wrap the WindowManager
 */
internal class ApplicationContextWrapper(c: Context) : ContextWrapper(c) {
    override fun getSystemService(name: String): Any {
        return if (Context.WINDOW_SERVICE == name) {
            val wm = super.getSystemService(name) as WindowManager
            WindowManagerWrapper(wm)
        } else super.getSystemService(name)
    }
}
