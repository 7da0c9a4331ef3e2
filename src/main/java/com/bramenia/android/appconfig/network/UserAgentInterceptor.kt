package com.bramenia.android.appconfig.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the config client in the User-Agent of every request to the config service.
 */
internal object UserAgentInterceptor : Interceptor {
    private const val USER_AGENT = "AppConfig"

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already set instead of adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", USER_AGENT).build())
    }
}
