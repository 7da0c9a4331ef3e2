/*
 * Shared access to an AppConfigClient that is created on first use for the product id from
 * PackageHelper. Its typed lookups take a default value.
 */
package com.bramenia.android.common.helper

import com.bramenia.android.appconfig.AppConfigClient
import com.bramenia.android.appconfig.AppConfigFactory

object AppConfigWrapper {
    val appConfigClient: AppConfigClient by lazy {
        AppConfigFactory.getAppConfigClient(PackageHelper.getProductId())
    }

    @JvmStatic
    fun getConfig(key: String, defaultValue: Int): Int {
        // Passing the primitive int type lets the result be returned straight as Int.
        return appConfigClient.getConfig(key, defaultValue, Int::class.javaPrimitiveType)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> getConfig(key: String, defaultValue: T, classType: Class<T>? = null): T {
        return appConfigClient.getConfig(key, defaultValue, classType)
    }
}
