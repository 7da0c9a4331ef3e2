/*
 * Runs the APM startup once and edits the custom parameters kept in GlobalContext.customParams.
 * init only does work when the remote config enables APM. It sets up the logger and both catalytic
 * reporters, registers the floating window as a realtime monitor, then initialises GlobalContext.
 * Only after that does it read GlobalContext for the upload threshold and the optional feature
 * flags. Cache-full events go from PerformanceCacheManager to PerformanceReporter through the
 * listener held in this object. The parameter methods write to GlobalContext.customParams directly
 * and do not check whether init has run.
 */
package com.bramenia.android.apm

import com.gu.toolargetool.LogcatLogger
import com.gu.toolargetool.TooLargeTool
import com.bramenia.android.apm.cache.PerformanceCacheManager
import com.bramenia.android.apm.catalytic.APMRequestCatalytic
import com.bramenia.android.apm.catalytic.APMResourceCatalytic
import com.bramenia.android.apm.debug.FloatingWindowManager
import com.bramenia.android.apm.lag.PerformanceLagManager
import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.observer.OnCacheFulledListener
import com.bramenia.android.apm.oom.PerformanceOOMManager
import com.bramenia.android.apm.realtime.RealtimeMonitorManager
import com.bramenia.android.apm.reporter.PerformanceReporter
import com.bramenia.android.apm.sampler.PerformanceSamplerManager
import com.bramenia.android.apm.util.LargeBundleFormatter
import com.bramenia.android.apm.util.PerfLogger
import com.bramenia.android.common.helper.PackageHelper

object PerformanceMonitorReal {

    /**
     * Kept as a field so PerformanceCacheManager can call it, which forwards each cache-full
     * signal to PerformanceReporter.onCacheFulled.
     */
    private val onCacheFulledListener = object : OnCacheFulledListener {
        override fun onCacheFulled() {
            PerformanceReporter.onCacheFulled()
        }
    }

    /**
     * This is set only at the end of the enabled branch. A first call with APM disabled leaves it
     * false, so a later call with an enabled config still runs the full setup.
     */
    private var hasInit: Boolean = false
    private var configuration: Configuration? = null

    fun init(configuration: Configuration) {
        if (hasInit) {
            return
        }

        // When this flag is false, nothing is set up and the configuration field stays null.
        if (configuration.remoteConfig.isApmEnable) {
            PerfLogger.init(configuration.logger)

            APMResourceCatalytic.init(
                configuration.productId,
                configuration.category.resource,
                PackageHelper.getHostVersionName()
            )
            APMRequestCatalytic.init(
                configuration.productId,
                configuration.category.request,
                PackageHelper.getHostVersionName()
            )

            this.configuration = configuration

            initRealtimeMonitor()

            // GlobalContext is initialised here because the threshold and the isXxxEnable checks
            // below read their values from GlobalContext, not from configuration.
            GlobalContext.init(configuration)

            PerformanceActivityLifecycleManager.register(FloatingWindowManager)
            PerformanceActivityLifecycleManager.register(PerformanceReporter)

            PerformanceCacheManager.init(GlobalContext.uploadThreshold)
            // The listener is attached after the cache has been initialised with its threshold.
            PerformanceCacheManager.onCacheFulledListener = onCacheFulledListener

            if (GlobalContext.isSampleEnable) {
                PerformanceSamplerManager.init()
            }

            if (GlobalContext.isLagEnable) {
                PerformanceActivityLifecycleManager.registerAppMonitor(PerformanceLagManager)
            }

            if (GlobalContext.isOomEnable) {
                PerformanceOOMManager.initOOMMonitor()
            }

            // When enabled, TooLargeTool logs the sizes of Bundles the app passes, formatted by
            // LargeBundleFormatter and written to logcat.
            if (GlobalContext.isToolLargeToolEnable) {
                TooLargeTool.startLogging(
                    configuration.application,
                    LargeBundleFormatter(),
                    LogcatLogger()
                )
            }

            // Marked last, so only a completed enabled setup blocks later calls.
            hasInit = true
        }
    }

    private fun initRealtimeMonitor() {
        RealtimeMonitorManager.addMonitor(FloatingWindowManager)
    }

    /**
     * 添加用户自定义的参数，key value 均为String
     */
    fun addExtraParam(key: String, value: String) {
        // If the key already exists, its value is replaced.
        GlobalContext.customParams[key] = value
    }

    /**
     * 移除用户自定义参数
     */
    fun removeExtraParam(key: String) {
        GlobalContext.customParams.remove(key)
    }

    /**
     * 一次性加入多个自定义参数
     */
    fun addExtraParams(params: Map<String, String>) {
        // Keys in params replace existing entries with the same key, and other entries are kept.
        GlobalContext.customParams.putAll(params)
    }
}
