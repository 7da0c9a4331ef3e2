/*
 * Holds the mutable base URL for config requests, choosing between an online and a test host or
 * taking any custom URL.
 */
package com.bramenia.android.appconfig.network

import kotlin.jvm.JvmStatic

object AppConfigSchemaManager {

    private const val ONLINE_HOST = "https://www.appconfig-online.example/"
        private const val TEST_HOST = "https://ke.appconfig-test.example/"
    /**
     * Starts on the test host, and RetrofitClient reads it only once, when Retrofit is first
     * built.
     */
    private var baseUrl = TEST_HOST

    @JvmStatic
    fun switchBaseUrl(isOnline: Boolean) {
        baseUrl = if (isOnline) ONLINE_HOST else TEST_HOST
    }

    @JvmStatic
    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun baseUrl(): String {
        return baseUrl
    }
}
