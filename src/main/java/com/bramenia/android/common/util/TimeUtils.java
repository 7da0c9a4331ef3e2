package com.bramenia.android.common.util;

import android.text.format.DateUtils;

import java.util.Calendar;

public abstract class TimeUtils extends com.zensazo.android.common.util.TimeUtils {

    /**
     * The wall clock used for log and sample times; no server clock is synced in this app, so it
     * is the device clock.
     */
    public static long getSyncTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Local midnight of the day that holds [time].
     */
    public static long floorToBeginDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Today's local midnight plus [offset] milliseconds.
     */
    public static long floorToBeginDateWithOffset(long offset) {
        return floorToBeginDate(getSyncTimeMillis()) + offset;
    }

    /**
     * "5 minutes ago", "Yesterday" and the like, relative to now.
     */
    public static String formatRelativeDate(long time, boolean abbrev) {
        return DateUtils.getRelativeTimeSpanString(time, getSyncTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                abbrev ? DateUtils.FORMAT_ABBREV_RELATIVE : 0).toString();
    }
}
