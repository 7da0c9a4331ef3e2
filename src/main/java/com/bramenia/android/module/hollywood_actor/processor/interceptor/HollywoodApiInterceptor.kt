/*
 * Rewrites outgoing OkHttp requests whose URL the configured URL interceptor matches, so they go
 * over plain http to the configured ip and httpPort; all other requests pass through unchanged.
 */
package com.bramenia.android.module.hollywood_actor.processor.interceptor

import android.util.Log

import com.bramenia.android.module.hollywood_actor.config.ActorConfig

import java.io.IOException

import kotlin.jvm.JvmStatic

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class HollywoodApiInterceptor private constructor(private val actorConfig: ActorConfig) : Interceptor {
    /**
     * Read once on first use, so a later change to actorConfig.httpInterceptor is not seen by this
     * instance.
     */
    private val interceptor by lazy { actorConfig.httpInterceptor }

    companion object {
        const val TAG = "[HWA]HWApiInterceptor"

        @JvmStatic
        fun create(actorConfig: ActorConfig): HollywoodApiInterceptor {
            return HollywoodApiInterceptor(actorConfig)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentRequest = chain.request()
        val url = currentRequest.url.toString()
        // Both the enable flag and a match are needed; a null interceptor gives null, which is not
        // true, so the request is left as is.
        val requestInstance = if (actorConfig.httpInterceptorEnable && interceptor?.shouldIntercept(url) == true) {
            val substitutedUrl = substituteUrl(currentRequest.url)
            currentRequest.newBuilder().url(substituteUrl(substitutedUrl)).build().also {
                Log.d(TAG, "intercept: substitute $url to $substitutedUrl")
            }
        } else {
            currentRequest

        }
        return chain.proceed(requestInstance)
    }

    private fun substituteUrl(url: HttpUrl): HttpUrl =
            url.newBuilder()
                    .scheme("http")
                    .host(actorConfig.ip)
                    .port(actorConfig.httpPort)
                    .build()
}
