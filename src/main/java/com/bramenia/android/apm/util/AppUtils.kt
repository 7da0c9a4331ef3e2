/*
 * Supplies page names and a main-process check for performance data. getPageName picks, in order,
 * the fallback for a null activity, a name reported by IPerformancePageNameProvider, a fragment
 * name carried in the launch intent, then the class name. isMainProcess compares the package name
 * with getCurrentProcessName, which asks the platform on API 28+ and otherwise, or when that is
 * empty, scans ActivityManager.
 */
package com.bramenia.android.apm.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import com.bramenia.android.apm.IPerformancePageNameProvider

object AppUtils {
    private const val REUSING_ACTIVITY_PARAMS = "SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM"
    private const val REUSING_ACTIVITY_FRAGMENT_NAME = "fragment_name"

    @JvmOverloads
    fun getPageName(activity: Activity?, defaultName: String = ""): String {
        return when {
            activity == null -> {
                defaultName
            }
            activity is IPerformancePageNameProvider -> {
                activity.pageNameForPerformance
            }
            else -> {
                // A null bundle or a blank fragment_name falls through to the fully qualified
                // activity class name.
                val bundle: Bundle? = activity.intent.getBundleExtra(REUSING_ACTIVITY_PARAMS)
                if (bundle?.getString(REUSING_ACTIVITY_FRAGMENT_NAME)?.isNotBlank() == true) {
                    bundle.getString(REUSING_ACTIVITY_FRAGMENT_NAME)!!
                } else {
                    activity.javaClass.name
                }
            }
        }
    }
    /**
     * 判断当前进程是否为主进程
     */
    @SuppressLint("ObsoleteSdkInt")
    fun isMainProcess(context: Context): Boolean {
        // Secondary processes carry a suffix such as package:remote, so they compare unequal; an
        // unresolved process name also compares unequal.
        return context.packageName == getCurrentProcessName(context)
    }

    /**
     * 拿到当前进程的名称
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun getCurrentProcessName(context: Context): String {
        var currentProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else null

        if (currentProcessName.isNullOrEmpty()) {
            currentProcessName = getProcessNameByActivityManager(context)
        }

        return currentProcessName
    }

    private fun getProcessNameByActivityManager(context: Context): String {
        try {
            val pid = Process.myPid()
            val activityManager = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            activityManager.runningAppProcesses.forEach { runningProcess ->
                if (runningProcess.pid == pid) {
                    // forEach is inline, so this return exits the whole function with the first
                    // process whose pid matches.
                    return runningProcess.processName
                }
            }
        } catch (e: Exception) {
        }
        // Reached when no entry matches or the lookup throws; the exception is swallowed and the
        // caller gets an empty name.
        return ""
    }
}
