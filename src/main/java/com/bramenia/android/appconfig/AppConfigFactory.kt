/*
 * Keeps one AppConfigClient per product id for the process, plus an optional periodic ConfigTimer
 * per id. Registering switches the service base URL, then reuses or builds and caches the client,
 * and only then may start a timer, since starting one looks the client up and throws if it is
 * missing. Timers can all be cancelled while clients stay cached.
 */
package com.bramenia.android.appconfig

import android.app.Application
import com.bramenia.android.appconfig.extension.startWithTimer
import com.bramenia.android.appconfig.network.AppConfigSchemaManager
import com.bramenia.android.appconfig.timer.AppConfigTimerInterceptor
import com.bramenia.android.appconfig.timer.ConfigTimer
import java.util.concurrent.ConcurrentHashMap

object AppConfigFactory {

    /**
     * Entries are added but never removed, so the first registration for a product id stays for
     * the process.
     */
    private val appConfigCacheMaps = ConcurrentHashMap<Int, AppConfigClient>()
    private val appConfigTimerMaps= ConcurrentHashMap<Int, ConfigTimer?>()

    /**
     * @param appConfigParams
     * @param isOnline     appConfig 是否是线上环境
     * @param period       定时间隔时间。默认不开启。
     * @param block        回调构建 AppConfigClient
     */
    @JvmStatic
    @JvmOverloads
    fun registerAppConfigClient(
            appConfigParams: AppConfigParams,
            isOnline: Boolean,
            period: Long = 0,
            block: AppConfigClient.Builder.() -> Unit = {}
    ): AppConfigClient {
        // 1. 切换 AppConfigService 域名
        AppConfigSchemaManager.switchBaseUrl(isOnline)

        // If a client is already cached for this id, the builder, block and other params of this
        // call are ignored.
        val productId = appConfigParams.requireProductId()
        // 2. 注册 AppConfigClient 和 定时。多次调用不会多次注册。
        val appConfigClient = appConfigCacheMaps[productId] ?: AppConfigClient.Builder(
                appConfigParams.requireApplication(),
                appConfigParams.requireCacheKey(),
                appConfigParams.requireAppFlags())
                .run {
                    block()
                    this.build().apply { appConfigCacheMaps[productId] = this }
                }

        // A period of zero or less starts no timer; a positive period cancels and replaces any timer
        // stored for this product id.
        if (period > 0) {
            // Cancel the old timer first so two timers never run for one product.
            appConfigTimerMaps[productId]?.cancel()
            // The client was cached just above, so the lookup inside cannot throw here.
            setAppConfigClientTimer(appConfigParams.requireProductId(), period)
        }

        return appConfigClient
    }

    @JvmStatic
    fun getAppConfigClient(productId: Int): AppConfigClient {
        return appConfigCacheMaps.get(productId)
                ?: throw UninitializedPropertyAccessException("You have not created an AppConfig instance")
    }

    @JvmStatic
    fun addTimerInterceptor(productId: Int, interceptor: AppConfigTimerInterceptor) {
        // Does nothing when no timer exists for the id, e.g. after a zero period or
        // releaseAllTimer.
        appConfigTimerMaps[productId]?.addIntercept(interceptor)
    }

    @JvmStatic
    @Throws(IllegalArgumentException::class)
    private fun setAppConfigClientTimer(
            productId: Int,
            period: Long,
            interceptor: AppConfigTimerInterceptor? = null
    ) {
        appConfigTimerMaps[productId] = getAppConfigClient(productId).startWithTimer(
                period, interceptor
        )
    }

    @JvmStatic
    fun releaseAllTimer() {
        appConfigTimerMaps.forEach { it.value?.cancel() }
        // Clients stay cached, so a later register call with a positive period starts a new timer.
        appConfigTimerMaps.clear()
    }

    /**
     * 切换 appConfig 的服务域名
     * @param isOnline     是否切换到线上环境
     */
    @Deprecated(message = "由于 Retrofit 内部缓存原因，目前这个 API 是无效的。后续准备删掉")
    @JvmStatic
    @JvmOverloads
    fun updateHost(
            isOnline: Boolean
    ) {
        // 1. 切换 AppConfigService 域名
        AppConfigSchemaManager.switchBaseUrl(isOnline)
    }
}
