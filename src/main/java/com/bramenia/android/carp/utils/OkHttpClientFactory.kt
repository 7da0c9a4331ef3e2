package com.bramenia.android.carp.utils

import com.bramenia.android.carp.config
import com.bramenia.android.common.hollywood.addActorInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpClientFactory {
  /**
   * Timeouts are read from config once, on first use; later config changes do not affect the
   * client.
   */
  val client: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(config.uploadConnectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(config.uploadReadTimeout.toLong(), TimeUnit.MILLISECONDS)
        .addActorInterceptor()
        .build()
  }
}
