/*
 * Lets ID consumers depend on any generator that returns successive Long IDs.
 */
package com.bramenia.android.frog.identity

internal interface SequenceIDGenerator {
    fun next(): Long
}
