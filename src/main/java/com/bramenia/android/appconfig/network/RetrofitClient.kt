/*
 * Builds one shared OkHttp client and Retrofit instance on first use and creates API services from
 * them, adding the user agent and actor interceptors and a 12-second timeout.
 */
package com.bramenia.android.appconfig.network

import com.bramenia.android.common.hollywood.addActorInterceptor
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.CookieHandler
import java.util.concurrent.TimeUnit

internal object RetrofitClient {
    private var cookieJar: CookieJar? = null
    private const val DEFAULT_TIMEOUT_MS = 12000

    private val defaultOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor)
            .addActorInterceptor()
            .connectTimeout(DEFAULT_TIMEOUT_MS.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_TIMEOUT_MS.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIMEOUT_MS.toLong(), TimeUnit.MILLISECONDS)
            .apply { if (CookieHandler.getDefault() == null) { cookieJar?.also(this::cookieJar) } else {
                cookieJar(
                JavaNetCookieJar(
                    CookieHandler.getDefault()
                )
            ) } }
            .build()
    }

    private val defaultRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(defaultOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(AppConfigSchemaManager.baseUrl())
            .build()
    }

    /**
     * Only takes effect if called before the first create, because the lazy client reads the jar
     * once.
     */
    internal fun setCookieJar(cookieJar: CookieJar) {
        this.cookieJar = cookieJar
    }

    fun <T> create(service: Class<T>): T {
        return defaultRetrofit.create(service)
    }
}
