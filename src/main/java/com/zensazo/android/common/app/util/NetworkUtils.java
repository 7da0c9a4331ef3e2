/*
 * Public wrappers for the package-private connection and Wi-Fi checks in DeviceUtils.
 */
package com.zensazo.android.common.app.util;

public abstract class NetworkUtils {

    public static boolean hasNetwork() {
        return DeviceUtils.hasNetwork();
    }

    public static boolean hasWifi() {
        return DeviceUtils.hasWifi();
    }

}
