/*
 * Holds time and byte-size constants and converts milliseconds or bytes into larger units.
 */
package com.zensazo.android.common.util;

public abstract class UnitUtils {
    public static final int DAY_HOURS = 24;

    public static final int HOUR_MINUTES = 60;

    public static final int MINUTE_SECONDS = 60;

    public static final int WEEK_DAYS = 7;

    /**
     * 一天毫秒数
     */
    public static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * 一小时毫秒数
     */
    public static final long HOUR = 60 * 60 * 1000L;

    /**
     * 一分钟毫秒数
     */
    public static final long MINUTE = 60 * 1000L;

    /**
     * 一秒毫秒数
     */
    public static final long SECOND = 1000;

    /**
     * 一周的毫秒数
     */
    public static final long WEEK = 7 * DAY;

    /**
     * Sizes are powers of 1024: KBYTE is 1024, MBYTE is 1,048,576 and GBYTE is 1,073,741,824.
     */
    public static final long BYTE = 1;
    public static final long KILO = 1024;
    public static final long KBYTE = KILO * BYTE;
    public static final long MBYTE = KILO * KBYTE;
    public static final long GBYTE = KILO * MBYTE;

    /**
     * 20s的毫秒数
     */
    public static final long S20S = 20 * SECOND;

    /**
     * 30s
     */
    public static final long S30S = 30 * SECOND;

    /**
     * 2048
     */
    public static final long K2K = 2 * KILO;

    /**
     * Divides in float and rounds to the nearest day, half up: 36 hours (129,600,000 ms) is 1.5
     * days and returns 2, while 11 hours returns 0.
     */
    public static int long2Day(long ms) {
        return Math.round(ms / (DAY * 1.0f));
    }

    public static int long2Hour(long ms) {
        return Math.round(ms / (HOUR * 1.0f));
    }

    public static int long2Minute(long ms) {
        return Math.round(ms / (MINUTE * 1.0f));
    }

    /**
     * The hour and minute versions round the same way: 1,499 ms gives 1 second, and 1,500 ms gives
     * 2.
     */
    public static int long2Second(long ms) {
        return Math.round(ms / (SECOND * 1.0f));
    }

    /**
     * 转字节为Mb
     * 
     * */
    public static double byte2Mb(long b) {
        // Divides by 1,048,576 without rounding, so 524,288 bytes gives 0.5.
        return b / (MBYTE * 1.0);
    }
}
