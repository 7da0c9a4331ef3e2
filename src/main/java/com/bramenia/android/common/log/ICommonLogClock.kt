/*
 * Supplies the current time as a Long, letting callers swap clocks.
 */
package com.bramenia.android.common.log

interface ICommonLogClock {
    fun currentTime(): Long
}
