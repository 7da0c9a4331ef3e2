/*
 * Suspending persistence contract the dispatcher uses to store failed batches, peek some for
 * retry, remove them, and expire old data.
 */
package com.bramenia.android.carp.dispatcher

import kotlin.Pair

internal interface Persister {

    suspend fun put(data: ByteArray): Boolean

    suspend fun peek(count: Int, limitSize: Int): Pair<ByteArray, List<Long>>

    suspend fun remove(ids: List<Long>): Boolean

    suspend fun clearOutdatedData(dateBefore: Long): Boolean

}
