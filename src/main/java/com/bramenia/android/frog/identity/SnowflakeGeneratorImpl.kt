/*
 * Builds Snowflake-style Long IDs by packing a millisecond timestamp, a data-center ID, a worker
 * ID and a per-millisecond sequence into one value. next() is the only entry point. It reads the
 * injected FrogClock and compares the reading with lastTimestamp. Within the same millisecond it
 * advances the sequence, and on a new millisecond it resets the sequence to zero. When the
 * sequence runs out, untilNextMillis spins on the clock until the time moves on. The sequence and
 * lastTimestamp state is shared between calls and guarded by the synchronized next().
 */
package com.bramenia.android.frog.identity

import com.bramenia.android.frog.clock.DefaultFrogClock
import com.bramenia.android.frog.clock.FrogClock
import com.bramenia.android.frog.utils.FrogDebugLogger

internal class SnowflakeGeneratorImpl(
    private val clock: FrogClock = DefaultFrogClock,
    private val workerId: Long = 0L,
    private val dataCenterId: Long = 0L
) : SequenceIDGenerator {
    /**
     * The shifts leave bits 0–11 for the sequence, 12–16 for the worker and 17–21 for the data
     * center, with the timestamp above them.
     */
    companion object {
        // 时间毫秒左移22位
        private const val TIMESTAMP_SHIFT = 22

        // 序列在id中占的位数
        private const val SEQUENCE_BITS = 12

        // 机器id所占的位数
        private const val WORKER_ID_BITS = 5

        // 机器id所在段的位移长度
        private const val WORKER_ID_SHIFT = 12

        // 数据中心id所占的位数
        private const val DATA_CENTER_ID_BITS = 5

        // 数据标识id所在段的位移长度
        private const val DATA_CENTER_ID_SHIFT = 17

        // 序列掩码 (4095)
        private const val SEQUENCE_MASK = (1 shl SEQUENCE_BITS) - 1.toLong()

        // 最大机器id (31)
        private const val MAX_WORKER_ID = (1 shl WORKER_ID_BITS) - 1

        // 最大数据中心id（31）
        private const val MAX_DATA_CENTER_ID = (1 shl DATA_CENTER_ID_BITS) - 1
    }

    /**
     * Counts IDs handed out within the current lastTimestamp millisecond, from 0 to 4095.
     */
    private var sequence = 0L
    /**
     * Starts at -1 so that the first call never matches and always takes the reset branch.
     */
    private var lastTimestamp = -1L

    /**
     * Both IDs must lie in 0..31; anything else would spill into a neighbouring bit field.
     */
    init {
        // sanity check for workerId and dataCenterId
        if (workerId > MAX_WORKER_ID || workerId < 0) {
            throw IllegalArgumentException("The value of workerId is out of range!")
        }
        if (dataCenterId > MAX_DATA_CENTER_ID || dataCenterId < 0) {
            throw IllegalArgumentException("The value of dataCenterId is out of range!")
        }
    }

    /**
     * Synchronized because the read-modify-write of sequence and lastTimestamp must not interleave
     * between threads.
     */
    @Synchronized
    override fun next(): Long {
        var timestamp = clock.currentTimeInMillis()
        // Clamping to lastTimestamp makes the next check treat a backward reading as the same
        // millisecond, so the sequence keeps increasing.
        if (timestamp < lastTimestamp) {//本地时间被调整，时间向后跳，为了保证生成的id不比以前的小,则继续沿用以前的最大时间
            FrogDebugLogger.warning("Snowflake: clock time leap backward. last: $lastTimestamp, current: $timestamp")
            timestamp = lastTimestamp
        }
        // Example: at sequence 4095, adding 1 gives 4096, and masking with 4095 yields 0, which
        // triggers the wait below.
        if (lastTimestamp == timestamp) {
            //同一个毫秒内多次调用next()，则递进sequence
            sequence = sequence + 1 and SEQUENCE_MASK
            if (sequence == 0L) {
                //sequence自增后为0，说明当前生成策略无法保证内部序列够用，所以block到下一个毫秒
                timestamp = untilNextMillis(lastTimestamp)
            }
        } else {
            // A new millisecond restarts numbering at 0.
            sequence = 0L
        }
        lastTimestamp = timestamp
        // Example: timestamp 1000, dataCenterId 1, workerId 2 and sequence 3 give 4194304000 +
        // 131072 + 8192 + 3 = 4194443267.
        return timestamp shl TIMESTAMP_SHIFT or
                (dataCenterId shl DATA_CENTER_ID_SHIFT) or
                (workerId shl WORKER_ID_SHIFT) or
                sequence
    }

    /**
     * Busy-waits without sleeping, so the calling thread holds the lock and the CPU until the
     * clock advances.
     */
    private fun untilNextMillis(lastTimeStamp: Long): Long {
        var timestamp = clock.currentTimeInMillis()
        // Returns the lower current time at once, without waiting; next() then stores it as
        // lastTimestamp.
        if (timestamp < lastTimeStamp) {//本地时间仍落后于上次记录，直接使用当前时间重置
            FrogDebugLogger.warning("Snowflake: clock time is still behind last records when sequence saturated, reset it. last: $lastTimeStamp, current: $timestamp")
            return timestamp
        }
        // Loops until the reading is strictly greater, so the returned millisecond differs from
        // the one whose sequence was used up.
        while (timestamp <= lastTimeStamp) {
            timestamp = clock.currentTimeInMillis()
        }
        return timestamp
    }
}
