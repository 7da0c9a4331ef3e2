/*
 * Starts a periodic timer that calls updateAllConfigs on the client, converting the period from
 * minutes to milliseconds and attaching an optional interceptor before starting it.
 */
package com.bramenia.android.appconfig.extension

import com.bramenia.android.appconfig.AppConfigClient
import com.bramenia.android.appconfig.timer.AppConfigTimerInterceptor
import com.bramenia.android.appconfig.timer.ConfigTimer
import java.util.concurrent.TimeUnit

/**
 * 开启定时任务
 * @param period 配置更新间隔, 单位为分钟.
 * 默认为不开启.
 */
fun AppConfigClient.startWithTimer(
        period: Long = 0L, interceptor: AppConfigTimerInterceptor? = null): ConfigTimer? {
    // 更新配置的时间间隔太短没有意义 所以禁止这种情况.
    if (period == 0L) return null
    // A period of 0 has already returned null, 1 through 9 throw IllegalArgumentException, and a
    // period of 15 becomes 900000 ms.
    require(period !in 1..9) { "The AppConfigClient timer interval must be greater then 10 minutes" }

    // 将分钟转换为毫秒
    val timer = ConfigTimer(TimeUnit.MINUTES.toMillis(period)) {
        updateAllConfigs()
    }

    if (interceptor != null) {
        timer.addIntercept(interceptor)
    }

    return timer.start()
}
