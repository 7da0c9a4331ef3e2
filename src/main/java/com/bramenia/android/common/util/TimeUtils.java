package com.bramenia.android.common.util;

import android.text.format.DateUtils;

public abstract class TimeUtils extends com.zensazo.android.common.util.TimeUtils {

    /**
     * The wall clock used for log and sample times; no server clock is synced in this app, so it
     * is the device clock.
     */
    public static long getSyncTimeMillis() {
        // The device clock can jump when the user changes it, so intervals measured with it may
        // come out negative.
        return System.currentTimeMillis();
    }

    /**
     * "5 minutes ago", "Yesterday" and the like, relative to now.
     */
    public static String formatRelativeDate(long time, boolean abbrev) {
        // Minute resolution; a future time reads as "in …", and abbrev picks the short form.
        return DateUtils.getRelativeTimeSpanString(time, getSyncTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                abbrev ? DateUtils.FORMAT_ABBREV_RELATIVE : 0).toString();
    }
}
