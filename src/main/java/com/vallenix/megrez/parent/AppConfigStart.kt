package com.vallenix.megrez.parent

import android.app.Application
import com.bramenia.android.appconfig.AppConfigFactory
import com.bramenia.android.appconfig.AppConfigParams
import com.bramenia.android.appconfig.data.AppFlags
import com.bramenia.android.common.state.CommonStateManager

/** System property with the config service's base URL, e.g. http://localhost:8080/ (the tests' config server). */
const val CONFIG_HOST_PROPERTY = "megrez.config.host"

/** Minutes between config refreshes; the timer takes no period under 10. */
const val CONFIG_REFRESH_MINUTES = 30L

/** Name of the preferences file that caches the configs (the product id is appended). */
const val CONFIG_CACHE_KEY = "megrez_app_config"

/**
 * Registers the remote config client of this app's product (the one that [com.bramenia.android.common.helper.AppConfigWrapper]
 * reads), with the base URL from [CONFIG_HOST_PROPERTY] when given, a refresh timer, and a first fetch.
 */
internal fun MainApplication.startAppConfig() {
    val app = this
    val state = CommonStateManager.currentState
    // Reads the shared state, so CommonStateManager.init in startCommon must already have run.
    val flags = AppFlags(PRODUCT_ID, state.hostProductId, 1, BuildConfig.VERSION_NAME, state.model, state.deviceId)
    AppConfigFactory.registerAppConfigClient(object : AppConfigParams {
        override fun requireProductId() = PRODUCT_ID
        override fun requireApplication(): Application = app
        override fun requireCacheKey() = CONFIG_CACHE_KEY
        override fun requireAppFlags() = flags
    }, MainApplication.IS_ONLINE, CONFIG_REFRESH_MINUTES) {
        // Without the property the client keeps its default base URL.
        System.getProperty(CONFIG_HOST_PROPERTY)?.let { customHost(it) }
    }.updateAllConfigs()
}
