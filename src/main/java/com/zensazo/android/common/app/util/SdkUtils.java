/*
 * Compares the running SDK level, taken from DeviceUtils, with fixed platform release codes; each
 * isUnder method is true only when the device is strictly older than that release, e.g. a KitKat
 * device gives true for isUnder5_0 and false for isUnder4_4.
 */
package com.zensazo.android.common.app.util;

public abstract class SdkUtils {

    public static boolean isUnder3_0() {
        return getSdkVersion() < android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isUnder4_0() {
        return getSdkVersion() < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
    
    public static boolean isUnder4_4() {
        return getSdkVersion() < android.os.Build.VERSION_CODES.KITKAT;
    }

    public static boolean isUnder5_0() {
        return getSdkVersion() < android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getSdkVersion() {
        return DeviceUtils.getPlatformCode();
    }

}
