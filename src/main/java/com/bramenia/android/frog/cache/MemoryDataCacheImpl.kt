/*
 * Keeps the log cache in a heap buffer of cacheCapacity bytes, so content is lost when the process
 * ends; append, hasEnough and popAll drive the buffer's position as the mapped cache does, but
 * nothing is saved.
 */
package com.bramenia.android.frog.cache

import com.bramenia.android.frog.FrogConfig
import java.nio.BufferOverflowException
import java.nio.ByteBuffer

/** 只在内存保留 cache 的实现 */
class MemoryDataCacheImpl(config: FrogConfig) : DataCache {

    private val buffer = ByteBuffer.allocate(config.cacheCapacity)

    /**
     * Nothing in this class sets it, so it stays null unless assigned from outside.
     */
    override var legacyData: ByteArray? = null

    /**
     * An array too large for the space left throws BufferOverflowException before any byte is
     * written, so false leaves the buffer unchanged.
     */
    override suspend fun append(data: ByteArray): Boolean {
        return try {
            buffer.put(data)
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    override suspend fun hasEnough(numberOfBytes: Int): Boolean {
        return buffer.remaining() >= numberOfBytes
    }

    /**
     * flip limits reading to the written bytes; clear then resets position to 0 and limit to
     * capacity for new appends.
     */
    override suspend fun popAll(): ByteArray? {
        if (buffer.position() == 0) return null
        val byteArray = ByteArray(buffer.position())
        buffer.flip()
        buffer.get(byteArray)
        buffer.clear()
        return byteArray
    }
}
