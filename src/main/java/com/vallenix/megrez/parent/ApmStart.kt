package com.vallenix.megrez.parent

import com.bramenia.android.apm.ApmRemoteConfig
import com.bramenia.android.apm.Configuration
import com.bramenia.android.apm.PerformanceMonitor
import com.google.gson.Gson
import com.bramenia.android.apm.model.ApmCarpCategory

/**
 * The carp categories of APM's resource and request reports; the sources hold no value, so set it
 * here (1 is the category of APM's fallback unit).
 */
val APM_CARP_CATEGORY = ApmCarpCategory(resource = 1, request = 1)

/**
 * The setting with APM's remote config as JSON (ApmRemoteConfig's fields, e.g.
 * {"isApmEnable":true,"subSwitches":{"isSampleEnable":true}}); thresholds left out or 0 take
 * their defaults. Without it APM stays off, as ApmRemoteConfig's isApmEnable default says.
 */
const val APM_CONFIG_PROPERTY = "megrez.apm.config"

/**
 * Starts APM with the remote config of [APM_CONFIG_PROPERTY] (performance sampling, lag, OOM,
 * large bundles, the reports to carp); the floating FPS/CPU/memory view shows in debug builds.
 */
internal fun MainApplication.startApm() {
    // A missing setting gives the defaults with no sub-switches, net diagnosis or net monitor, and
    // malformed JSON throws from Gson.
    val remoteConfig = System.getProperty(APM_CONFIG_PROPERTY)?.let { Gson().fromJson(it, ApmRemoteConfig::class.java) }
        ?: ApmRemoteConfig(subSwitches = null, netDiagnosis = null, netMonitor = null)
    // The floating window follows the debug flag, so release builds never show it.
    PerformanceMonitor.init(
        Configuration(this, APM_CARP_CATEGORY, PRODUCT_ID, remoteConfig,
            isDebug = BuildConfig.DEBUG, showFloatingWindow = BuildConfig.DEBUG)
    )
}
