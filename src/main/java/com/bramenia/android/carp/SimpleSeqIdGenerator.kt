package com.bramenia.android.carp

/**
 * Used to generate seqId for CARP message
 */
class SimpleSeqIdGenerator : SeqIdGenerator {
    @Volatile
    private var current: Long = 0

    @Synchronized
    override fun next(): Long {
        // Starts at 0 and grows by one per call; synchronized so that two threads never get the
        // same id.
        return current++
    }
}
