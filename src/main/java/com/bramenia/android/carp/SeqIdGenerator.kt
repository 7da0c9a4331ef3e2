package com.bramenia.android.carp

/**
 * Generator of sequence ids for CARP messages
 */
interface SeqIdGenerator {

    /**
     * Each call returns a new id for the next message.
     */
    fun next(): Long
}
