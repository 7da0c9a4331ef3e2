/*
 * In-memory counter that returns 0, 1, 2 and so on, and restarts at zero for each new instance.
 */
package com.bramenia.android.common.log.seqId

internal class SimpleSeqIdGenerator : SeqIdGenerator {
    @Volatile
    private var current = 0L
    @Synchronized
    override fun next() = current++
}
