/*
 * Tells whether the current process name equals the app's main process name, and yields null
 * instead of a Boolean if any step throws.
 */
package com.bramenia.android.frog.utils

import android.content.Context

fun Context.inMainProcess(): Boolean? {
    return try {
        //主进程名
        val mainProcessName = packageManager.getApplicationInfo(packageName, 0).processName
        //当前进程名
        val procName = ProcessHelper.getProcessName(this)
        //当前所在进程是否主进程
        val matchMain = procName != null && procName == mainProcessName
        if (!matchMain) {
            FrogDebugLogger.error("Frog in multi process mode, current: $procName, main: $mainProcessName")
        }
        matchMain
    } catch (exc: Exception) {
        null
    }
}
