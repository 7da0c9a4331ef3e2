/*
 * Abstracts the millisecond time source so callers can substitute a fixed or fake clock.
 */
package com.bramenia.android.frog.clock

interface FrogClock {
    fun currentTimeInMillis(): Long
}
