/*
 * Contract for a source of Long sequence numbers, one per next() call.
 */
package com.bramenia.android.common.log.seqId

public interface SeqIdGenerator {
    public fun next(): Long
}
