/*
 * Hooks into the toolargetool formatter for bundles of activities and fragments. Each format call
 * measures the bundle with sizeTreeFromBundle and reports it through LargeBundleLogUtils when its
 * size in MB passes the configured threshold. It returns the library's default description only in
 * debug builds, otherwise an empty string. The fragment variant also measures the fragment's
 * arguments and reports when either size passes.
 */
package com.bramenia.android.apm.util

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gu.toolargetool.DefaultFormatter
import com.gu.toolargetool.Formatter
import com.gu.toolargetool.sizeTreeFromBundle
import com.bramenia.android.apm.GlobalContext
import com.bramenia.android.apm.bigimage.byte2MB

class LargeBundleFormatter : Formatter {

    /**
     * Created once and reused for every debug-build call.
     */
    private val defaultFormatter = DefaultFormatter()

    override fun format(activity: Activity, bundle: Bundle): String {

        val defaultResult = if (GlobalContext.isDebug) {
            defaultFormatter.format(activity, bundle)
        } else {
            ""
        }
        val bundleTotalSize = sizeTreeFromBundle(bundle).totalSize
        val params = LinkedHashMap<String, String>()
        // 传输数据量过大
        if (LargeBundleLogUtils.isBundleOverThreshold(bundleTotalSize)) {
            params["page"] = activity::class.java.simpleName
            params["bundleTotalSize"] = byte2MB(bundleTotalSize).toString()
            LargeBundleLogUtils.reportTransaction(params)
        }
        return defaultResult
    }

    override fun format(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle): String {
        val defaultResult = if (GlobalContext.isDebug) {
            defaultFormatter.format(fragmentManager, fragment, bundle)
        } else {
            ""
        }
        val bundleTotalSize = sizeTreeFromBundle(bundle).totalSize
        val arguments = fragment.arguments
        val params = LinkedHashMap<String, String>()
        // Null arguments count as size 0, so a report still carries an argumentsTotalSize value.
        val argumentsTotalSize = if (arguments != null) sizeTreeFromBundle(arguments).totalSize else 0
        if (LargeBundleLogUtils.isBundleOverThreshold(bundleTotalSize) ||
                LargeBundleLogUtils.isBundleOverThreshold(argumentsTotalSize)) {
            // Both sizes go into the report even when only one passed; the LinkedHashMap keeps the
            // order page, bundleTotalSize, argumentsTotalSize.
            params["page"] = fragment::class.java.simpleName
            params["bundleTotalSize"] = byte2MB(bundleTotalSize).toString()
            params["argumentsTotalSize"] = byte2MB(argumentsTotalSize).toString()
            LargeBundleLogUtils.reportTransaction(params)
        }
        return defaultResult
    }
}
