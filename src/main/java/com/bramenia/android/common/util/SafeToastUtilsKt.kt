/*
 * On API 25 only, swaps a view's private mContext through reflection for a wrapper whose
 * getApplicationContext returns an ApplicationContextWrapper around the real application context.
 */
@file:JvmName("SafeToastUtilsKt")

package com.bramenia.android.common.util

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.Log
import android.view.View

/**
 * Android N [android.view.WindowManager.BadTokenException] mContext.getApplicationContext()
 */
private class SafeToastContext(c: Context) : ContextWrapper(c) {
    override fun getApplicationContext(): Context {
        return ApplicationContextWrapper(baseContext.applicationContext)
    }
}

// Replaces the view's mContext with a SafeToastContext on API 25.
fun replaceSafeToastContextForAndroidN(v: View, context: Context) {
    // Any other API level leaves the view untouched.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) return
    val c = SafeToastContext(context)
    try {
        val mContext = View::class.java.getDeclaredField("mContext")
        mContext.isAccessible = true
        mContext[v] = c
    } catch (ignored: Throwable) {
        Log.e("SafeToastUtils", "addView: ", ignored)
    }
}
