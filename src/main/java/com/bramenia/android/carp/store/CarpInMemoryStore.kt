package com.bramenia.android.carp.store

import com.bramenia.android.carp.dispatcher.Store
import java.nio.BufferOverflowException
import java.nio.ByteBuffer

/**
 * A pure in-memory implementation of [Store].
 *
 * Since data is stored in memory, data does not persist beyond the process lifecycle.
 *
 * @param capacity the capacity of the underlying storage.
 */
class CarpInMemoryStore(
    capacity: Int,
) : Store {

    private val buffer: ByteBuffer = ByteBuffer.allocate(capacity)

    override fun isEmpty() = buffer.position() == 0

    /**
     * A put that does not fit throws before writing anything, so a rejected add leaves the buffer
     * unchanged.
     */
    override fun add(data: ByteArray) = try {
        buffer.put(data)
        true
    } catch (excp: BufferOverflowException) {
        false
    }

    override fun hasEnoughSpace(numOfBytes: Int) = buffer.remaining() >= numOfBytes

    override fun popAll(): ByteArray? {
        if (buffer.position() == 0) {
            return null
        }
        // The write position is the number of bytes held, so the array is sized to exactly the
        // stored data.
        val array = ByteArray(buffer.position())
        buffer.flip()
        buffer.get(array)
        // Clearing resets position to zero, making the store empty for the next adds.
        buffer.clear()
        return array
    }
}
