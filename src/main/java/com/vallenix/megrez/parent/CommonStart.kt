package com.vallenix.megrez.parent

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.bramenia.android.common.configuration.Config
import com.bramenia.android.common.helper.LifecycleHandler
import com.bramenia.android.common.kv.FallbackStrategy
import com.bramenia.android.common.kv.TutorKV
import com.bramenia.android.common.model.ProductType
import com.bramenia.android.common.state.CommonStateManager
import com.bramenia.android.common.util.ApplicationHelper
import com.zensazo.android.common.app.YtkApp
import com.zensazo.android.common.app.YtkLifecycleHandler

/** This app has no product id of its own among [ProductType]. */
val PRODUCT_ID = ProductType.blackhole.productId

/**
 * Starts the common base: build flags, application helper, lifecycle tracking, key-value store,
 * shared state and the zensazo app base with its crash handler.
 */
internal fun MainApplication.startCommon() {
    // Build flags are set first, before any client below reads them.
    Config.setDebug(BuildConfig.DEBUG)
    Config.setPackageMode(if (MainApplication.IS_ONLINE) Config.PackageMode.ONLINE else Config.PackageMode.TEST)
    // The same product id fills both product-id arguments.
    ApplicationHelper.init(this, PRODUCT_ID, PRODUCT_ID)
    LifecycleHandler.initWith(this)
    TutorKV.init(this, FallbackStrategy.NO_FALLBACK)
    // startLogs, startAppConfig and startHollywood read currentState, so this must come before
    // them.
    CommonStateManager.init(this, 0, BuildConfig.VERSION_NAME, PRODUCT_ID)
    // Captured so the anonymous delegates below can use the application, since this there means
    // the delegate.
    val app = this
    YtkApp.init(object : YtkApp.YtkAppDelegate() {
        override fun getAppContext(): Context = app
        override fun getWebUaName(): String = "MegrezParent/${BuildConfig.VERSION_NAME}"
    })
    YtkApp.initCrash(object : YtkApp.YtkCrashDelegate {
        override fun logCrash(ex: Throwable) {
            // Crashes are written to logcat only.
            Log.e("MegrezCrash", "uncaught exception", ex)
        }

        override fun isCurrentForeground(): Boolean = YtkLifecycleHandler.isAppInForeground()

        // false, so the crash handler may restart the app.
        override fun noRestartOnCrash(): Boolean = false

        override fun alertOnCrash(resId: Int) {
            Toast.makeText(app, resId, Toast.LENGTH_LONG).show()
        }
    })
    // Registered after YtkApp.init so foreground tracking has a base to report to.
    registerActivityLifecycleCallbacks(YtkLifecycleHandler())
}
