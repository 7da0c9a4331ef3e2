/*
 * Supplies the real system wall-clock time as the library's default FrogClock.
 */
package com.bramenia.android.frog.clock

object DefaultFrogClock : FrogClock {
    override fun currentTimeInMillis() = System.currentTimeMillis()
}
