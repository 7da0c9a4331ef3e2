package com.bramenia.android.carp.upload

// Sleeps once the consumed amount reaches [limit] within the current [interval] (in milliseconds).
internal class Throttle(
    private val limit: Long,
    private val interval: Long
) {
    private var totalConsume = 0L
    private var nextStartTime = -1L

    fun start() {
        val now = System.currentTimeMillis()
        nextStartTime = now
        totalConsume = 0
    }

    fun sleepIfReachLimit(consume: Int, actionOnReachLimit: (() -> Unit)? = null) {
        totalConsume += consume

        // Below the limit nothing happens; the count keeps growing across writes.
        if (totalConsume < limit) return

        actionOnReachLimit?.invoke()
        val now = System.currentTimeMillis()
        // Past the interval window a new window starts now and the count is reset.
        if (now - nextStartTime > interval) {
            nextStartTime = now
            totalConsume = 0
            return
        }

        // Advancing by interval keeps windows aligned, e.g. start 0, limit hit at 300 ms with
        // interval 1000: sleep 700 ms.
        nextStartTime += interval
        Thread.sleep(nextStartTime - now)
        totalConsume = 0
    }
}
