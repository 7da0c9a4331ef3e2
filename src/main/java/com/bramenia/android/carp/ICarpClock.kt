package com.bramenia.android.carp

/**
 * Clock providing timestamps for CARP messages.
 */
interface ICarpClock {

    /**
     * Get current timestamp.
     */
    fun currentTime(): Long
}
