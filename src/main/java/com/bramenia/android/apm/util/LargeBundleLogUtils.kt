/*
 * Holds the size check and reporting shared with LargeBundleFormatter, plus an analyze entry point
 * for an activity's intent. analyze formats the intent extras, logs the text at debug level, and
 * through format reports extras whose size in MB exceeds GlobalContext.bundleSizeThreshold to
 * PerformanceReporter.
 */
package com.bramenia.android.apm.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.gu.toolargetool.DefaultFormatter
import com.gu.toolargetool.sizeTreeFromBundle
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.bigimage.byte2MB
import com.bramenia.android.apm.reporter.PerformanceReporter

object LargeBundleLogUtils {
    fun analyze(activity: Activity, bundle: Intent?) {
        val safeBundle = bundle?.extras ?: return

        try {
            Log.println(Log.DEBUG, "TooLargeBundle", format(activity, safeBundle))
        } catch (e: RuntimeException) {
            Log.w("TooLargeBundle", e.message, e)
        }
    }

    private fun format(activity: Activity, bundle: Bundle): String {
        val defaultResult = if (GlobalContext.isDebug) {
            DefaultFormatter().format(activity, bundle)
        } else {
            ""
        }
        val bundleTotalSize = sizeTreeFromBundle(bundle).totalSize
        val params = LinkedHashMap<String, String>()
        // 传输数据量过大
        if (isBundleOverThreshold(bundleTotalSize)) {
            params["page"] = activity::class.java.simpleName
            params["bundleTotalSize"] = byte2MB(bundleTotalSize).toString()
            reportTransaction(params)
        }
        return defaultResult
    }

    fun isBundleOverThreshold(bundleTotalSize: Int): Boolean {
        // Strict comparison: a size equal to the threshold is not reported.
        return byte2MB(bundleTotalSize) > GlobalContext.bundleSizeThreshold
    }

    fun reportTransaction(params: Map<String, String>) {
        // The map is copied into a new mutable one, so the reporter cannot change the caller's
        // map.
        PerformanceReporter.report("/event/performance/track/transactionTooLarge", params.toMutableMap())
    }
}
