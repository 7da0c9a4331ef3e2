/*
 * Fetches the app configs with a suspending GET, flattening AppFlags and the last known config
 * version into query parameters for a lazily built Retrofit service.
 */
package com.bramenia.android.appconfig.network

import android.os.Build
import com.bramenia.android.appconfig.data.AppFlags
import com.bramenia.android.appconfig.data.BaseConfigWrap
import retrofit2.http.GET
import retrofit2.http.QueryMap

class AppConfigApi {

    /**
     * Built on the first call through RetrofitClient, so the base URL held by
     * AppConfigSchemaManager at that moment is the one used.
     */
    private val service: AppConfigService by lazy {
        RetrofitClient.create(AppConfigService::class.java)
    }

    internal suspend fun getAppConfigs(configParams: AppFlags, configsVersion: String?): BaseConfigWrap {
        val appConfigsParamsMap = mutableMapOf<String, String>().apply {
            put("_productId", configParams.productId.toString())
            put("_hostProductId", configParams.hostProductId.toString())
            put("platform", "android_${Build.VERSION.SDK_INT}")
            put("model", configParams.model)
            put("YFD_U", configParams.udid)
            put("version", configParams.appVersion)
            // A null hostVersion, vendor or configsVersion leaves its key out of the query rather
            // than sending an empty value.
            configParams.hostVersion?.let { put("hostVersion", it) }
            configParams.vendor?.let { put("vendor", it) }
            configsVersion?.let {
                put("configVersion", it)
            }
        }
        return service.getConfigs(appConfigsParamsMap)
    }

    private interface AppConfigService {
        @GET("/tutor-c-app-config/android/app-configs")
        suspend fun getConfigs(@QueryMap configParams: Map<String, String>): BaseConfigWrap
    }
}
