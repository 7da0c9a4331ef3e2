/*
 * Foreground and background hooks with empty defaults, fired on app-wide visibility transitions.
 */
package com.bramenia.android.apm.lifecycle

interface IPerformanceAppLifecycleCallbacks {
    fun onForeground(){}
    fun onBackground(){}
}
