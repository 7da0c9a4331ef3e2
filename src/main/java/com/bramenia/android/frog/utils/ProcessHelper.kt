/*
 * Finds the name of the current process and caches the first non-empty result in a field, so later
 * calls return it without lookups. From Android P the platform call is used. Before P the /proc
 * cmdline file is read first, and the ActivityManager list of running processes is scanned only if
 * that read yields null.
 */
package com.bramenia.android.frog.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.FileInputStream

/**
 * Helper class for getting process name
 */
object ProcessHelper {

    private var processName: String? = null

    /**
     * get process name
     * @param context a context
     * @return process name maybe null
     */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        if (!processName.isNullOrEmpty()) return processName
        // A null or empty result is not cached, so the next call tries again.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()
            processName
        } else {
            getProcessNameViaProc()?.also { processName = it } ?: getProcessNameViaActivityManager(context)?.also {
                processName = it
            }
        }
    }

    private fun getProcessNameViaProc(): String? {
        val filename = "/proc/${Process.myPid()}/cmdline"
        val maxLength = 1024
        val bytes = ByteArray(maxLength)
        val fis = FileInputStream(filename)
        return kotlin.runCatching {
            fis.use {
                val bytesReadLength = it.read(bytes)
                if (bytesReadLength <= 0) {
                    null
                } else {
                    // Only the bytes read, at most 1024, are decoded; trimming every character up
                    // to space removes NUL padding and whitespace at both ends.
                    String(bytes, 0, bytesReadLength).trim { it <= ' ' }
                }
            }
        }.getOrNull()
    }

    private fun getProcessNameViaActivityManager(context: Context): String? {
        val myPid = Process.myPid()
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val processInfoList: MutableList<ActivityManager.RunningAppProcessInfo> = am.runningAppProcesses ?: return null
        for (info in processInfoList) {
            if (info.pid == myPid) {
                return info.processName
            }
        }
        return null
    }
}
