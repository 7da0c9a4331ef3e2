/*
 * Byte store that accepts data, reports emptiness and free space, and drains everything at once.
 */
package com.bramenia.android.common.log.dispatch

interface Store {
    fun add(data: ByteArray): Boolean
    fun isEmpty(): Boolean
    fun popAll(): ByteArray?
    fun hasEnoughSpace(numOfBytes: Int): Boolean
}
