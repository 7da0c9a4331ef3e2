package com.bramenia.android.common.log.utils

import java.util.Calendar

internal object TimeUtils {

    /**
     * Local midnight of the day that [time] falls on.
     */
    fun floorToBeginDate(time: Long): Long {
        // Calendar.getInstance uses the default time zone, so the result is local midnight, not
        // UTC midnight.
        return Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Today's local midnight plus [offset] milliseconds.
     */
    fun floorToBeginDateWithOffset(offset: Long): Long {
        // An offset of 3_600_000 gives 01:00 today.
        return floorToBeginDate(System.currentTimeMillis()) + offset
    }
}
