package com.bramenia.android.common.helper

import android.content.Context
import com.bramenia.android.common.util.ApplicationHelper

object PackageHelper {

    @JvmStatic
    fun getProductId(): Int = ApplicationHelper.getProductId()

    /**
     * versionName of the running (host) app, "" when the package manager has none.
     */
    @JvmStatic
    fun getHostVersionName(): String {
        val app = ApplicationHelper.getInstance()
        // The app's own package always resolves; versionName can still be null, hence the
        // fallback.
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName
}
