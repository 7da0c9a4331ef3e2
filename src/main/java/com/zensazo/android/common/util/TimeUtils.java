package com.zensazo.android.common.util;

import java.util.Date;

public abstract class TimeUtils {
    /**
     * 每分钟中最大秒数
     */
    public static final int MAX_SECOND = 59;

    /**
     * 是否距离上一次指定事件时间超过了一段间隔时间
     * 
     * @see #diff(long)
     */
    public static boolean isLongEnough(long lastTime, long minInterval) {
        // The comparison is strict, so a gap exactly equal to minInterval is not long enough.
        return diff(lastTime) > minInterval;
    }

    /**
     * 判断当前时间和上次时间之间是否已经超过一段间隔时间
     *
     * @param lastTime 用来对比时间时间戳
     * @param currentTime 用来对比的当前时间
     */
    public static boolean isLongEnough(long lastTime, long currentTime, long minInterval) {
        // A zero for either time counts as never recorded and is always treated as long enough.
        return lastTime == 0 || currentTime == 0 || diff(lastTime, currentTime) > minInterval;
    }

    /**
     * 计算目标时间和系统当前时间差（时间戳的绝对值）  用于判断时间是否超出限制
     * 
     * @param time 用来对比时间时间戳
     * @return 毫秒级的时间差
     */
    public static long diff(long time) {
        return diff(time, System.currentTimeMillis());
    }

    /**
     * 计算两个时间的差值（时间戳的绝对值）  用于判断时间是否超出限制
     *
     * @param lastTime 用来对比时间时间戳
     * @param currentTime 用来对比的当前时间
     * @return 毫秒级的时间差
     */
    public static long diff(long lastTime, long currentTime) {
        // Taking the absolute value means a time in the future is measured the same way as one in
        // the past.
        return Math.abs(currentTime - lastTime);
    }

    public static int getCountDown(Date targetDate) {
        final double dayOfMillis = UnitUtils.DAY;
        // Rounding up counts any part of a day as a whole day, so 1.2 days left gives 2. Past
        // dates are clamped to 0.
        int ret = (int) Math.ceil((targetDate.getTime() - System.currentTimeMillis()) / dayOfMillis);
        return ret < 0 ? 0 : ret;
    }
}
