package com.bramenia.android.common.log.dispatch

/**
 * Disk storage for logs; every operation suspends and reports success or failure.
 */
interface Persister {
    suspend fun put(data: ByteArray): Boolean
    suspend fun clearOutdatedData(dateBefore: Long): Boolean
    /**
     * Returns a batch of data with its row ids, or null data when nothing is available.
     */
    suspend fun peek(count: Int, limitSize: Int): Pair<ByteArray?, List<Long>>
    suspend fun remove(ids: List<Long>): Boolean
}
