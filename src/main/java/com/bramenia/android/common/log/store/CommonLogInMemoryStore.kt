/*
 * Heap-backed Store that appends byte arrays into a fixed-capacity ByteBuffer until it is full.
 * popAll drains everything written so far and resets the buffer for reuse. Nothing outlives the
 * process.
 */
package com.bramenia.android.common.log.store

import com.bramenia.android.common.log.dispatch.Store
import java.nio.BufferOverflowException
import java.nio.ByteBuffer

internal class CommonLogInMemoryStore(capacity: Int) : Store {

    private val buffer = ByteBuffer.allocate(capacity)

    override fun isEmpty(): Boolean {
        return buffer.position() == 0
    }

    override fun add(data: ByteArray): Boolean {
        return try {
            // ByteBuffer.put checks the remaining space before copying, so an item that doesn't
            // fit is rejected whole and earlier bytes stay intact.
            buffer.put(data); true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    override fun hasEnoughSpace(numOfBytes: Int): Boolean {
        return buffer.remaining() >= numOfBytes
    }

    override fun popAll(): ByteArray? {
        return if (buffer.position() == 0) {
            null
        } else {
            val result = ByteArray(buffer.position())
            // flip limits reading to the written length and clear then restores the full capacity;
            // for example, 30 written bytes yield a 30-byte array.
            buffer.flip()
            buffer.get(result)
            buffer.clear()
            result
        }
    }
}
