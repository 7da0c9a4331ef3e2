package com.bramenia.android.common.log.upload

import kotlinx.coroutines.delay

/**
 * 限流工具类，限定一段时间内，批量消费的最大上限量
 */
internal class Throttle constructor(
    private val limit: Long,
    private val interval: Long
) {

    private var totalConsume: Long = 0
    private var nextStartTime: Long = -1

    fun start() {
        nextStartTime = System.currentTimeMillis()
        totalConsume = 0
    }

    /**
     * 检查是否达到限流上限，未达到上限直接通过；达到上限，检查是否在间隔时间内：
     *   是：进行延时，补齐间隔时差；
     *   否：直接通过。
     * @param consume 消费份数
     * @param actionOnReachLimit 到达限流上限时执行
     */
    suspend fun delayIfReachLimit(consume: Int, actionOnReachLimit: (() -> Unit)? = null) {
        totalConsume += consume
        // Below the limit, a call only accumulates the count and returns without delaying.
        if (totalConsume < limit) return
        val cur = System.currentTimeMillis()
        // If the window has already run past interval, the call passes without delay and a new
        // window starts now with the count reset.
        if (cur - nextStartTime > interval) {
            nextStartTime = cur
            totalConsume = 0
            return
        }

        // 达到限流，进行补齐延时操作
        actionOnReachLimit?.invoke()
        // Example: limit 8192 with 4096-byte reads reaches the limit on the second read. At 300 ms
        // into the window, the start moves 1000 ms ahead and the call sleeps 700 ms.
        nextStartTime += interval
        delay(nextStartTime - cur)
        totalConsume = 0
    }
}
