package com.bramenia.android.module.hollywood_actor.connector

import okhttp3.OkHttpClient

/**
 * The OkHttp client of the channel's websocket, one for the process.
 */
object HttpClientProvider {

    /**
     * Built on first use; lazy synchronizes by default, so all threads share one client.
     */
    private val client: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun getHttpClient(): OkHttpClient = client
}
