/*
 * Supplies registerAppConfigClient's inputs: a product id keying the client registry, and the
 * builder's application, cache key and flags.
 */
package com.bramenia.android.appconfig

import android.app.Application
import com.bramenia.android.appconfig.data.AppFlags

/**
 * 初始化 AppConfig 的入参
 */
interface AppConfigParams {
    fun requireProductId(): Int
    fun requireApplication(): Application
    fun requireCacheKey(): String
    fun requireAppFlags(): AppFlags
}
