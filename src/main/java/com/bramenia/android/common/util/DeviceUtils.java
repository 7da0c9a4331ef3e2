/*
 * Reads device facts through Android system services and build constants: the carrier group from
 * the network operator code, the phone number and device ID, the model name, vendor checks, free
 * external storage, screen size class and 64-bit support. The model string is built once and
 * cached in a static field, and every vendor check reads it through isAnyDevice. The phone-data
 * and storage lookups catch failures and return fallbacks: empty strings, or Long.MAX_VALUE for
 * space.
 */
package com.bramenia.android.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class DeviceUtils {
    /**
     * 通过sim判断运营商 46000 中国移动 46002 中国移动 46007,移动 46001 中国联通 46006,联通
     * 46003中国电信(CDMA) 46005中国电信(CDMA)
     */
    public static String getOperator() {
        TelephonyManager manager = (TelephonyManager) ApplicationHelper.getInstance().getSystemService(
                Context.TELEPHONY_SERVICE);
        // The registered network's operator code is matched by prefix against the codes in the
        // comment above. With no service or an empty code, every test fails and the result is
        // "unknown".
        String providersName = manager != null ? manager.getNetworkOperator() : "";

        if (providersName.startsWith("46000") || providersName.startsWith("46002")
                || providersName.startsWith("46007")) {
            return "mobile";
        } else if (providersName.startsWith("46001") || providersName.startsWith("46006")) {
            return "unicom";
        } else if (providersName.startsWith("46003") || providersName.startsWith("46005")) {
            return "telecom";
        } else {
            return "unknown";
        }
    }

    /**
     * 通过sim手机号码
     * @deprecated
     */
    @Deprecated
    public static String getPhoneNumber() {
        TelephonyManager phoneMgr = (TelephonyManager) ApplicationHelper.getInstance().getSystemService(
                Context.TELEPHONY_SERVICE);
        String phoneNumber = null;
        // Any failure from getLine1Number, such as a SecurityException without phone permission,
        // is swallowed and leaves the empty fallback.
        try {
            if (phoneMgr != null) {
                phoneNumber = phoneMgr.getLine1Number();
            }
        } catch (Exception ignored) {
        }

        if (phoneNumber == null) {
            phoneNumber = "";
        }
        return phoneNumber;

    }

    /**
     * 通过sim卡IMEI
     * @deprecated
     */
    @Deprecated
    public static String getIMEI() {
        TelephonyManager manager = (TelephonyManager) ApplicationHelper.getInstance().getSystemService(
                Context.TELEPHONY_SERVICE);
        String imei = null;
        try {
            // The permission is checked first, and any exception from getDeviceId still collapses
            // to an empty string.
            if (manager != null && hasPermission(ApplicationHelper.getInstance(),
                    new String[] { Manifest.permission.READ_PHONE_STATE })) {
                imei = manager.getDeviceId();
            }
        } catch (Exception e) {
            // do nothing
        }
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    /**
     * 判断某些权限是否都已授予
     */
    private static boolean hasPermission(Context context, String[] permissions) {
        // An empty permission list counts as not granted, so callers get false rather than a
        // vacuous true.
        if (context == null || CollectionUtils.isEmpty(permissions))
            return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * 缓存的机型名称
     */
    private static String MODEL;

    /**
     * 手机品牌
     *
     * @return 手机品牌信息
     */
    public static String getModel() {
        if (!TextUtils.isEmpty(MODEL)) {
            return MODEL;
        }
        final String manufacturer = android.os.Build.MANUFACTURER;
        final String model = android.os.Build.MODEL;
        // Avoids repeating the vendor: "samsung" plus "SM-G950F" becomes "Samsung SM-G950F", while
        // a model that already starts with the manufacturer is used alone. The test is
        // case-sensitive.
        if (model.startsWith(manufacturer)) {
            MODEL = capitalize(model);
        } else {
            MODEL = capitalize(manufacturer) + " " + model;
        }
        return MODEL;
    }

    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * 是否是OPPO安卓手机
     *
     * @return true 是 false 否
     */
    public static boolean isOppo() {
        return isAnyDevice("oppo");
    }

    /**
     * 是否是三星手机
     *
     * @return true 是 false 否
     */
    public static boolean isSamsung() {
        return isAnyDevice("samsung");
    }

    /**
     * 是否是步步高手机
     *
     * @return true 是 false 否
     */
    public static boolean isEebbk() {
        return isAnyDevice("eebbk");
    }

    /**
     * 是否是华为荣耀手机
     *
     * @return true 是 false 否
     */
    public static boolean isHonor() {
        return isAnyDevice("honor");
    }

    private static boolean isSpecificDevice(String deviceName) {
        return isAnyDevice(deviceName);
    }

    /**
     * 判断任意deviceName列表是否在设备信息中
     *
     * @param deviceNames 设备名列表
     * @return 是否存在
     */
    public static boolean isAnyDevice(String... deviceNames) {
        String model = getModel();
        if (model == null) {
            return false;
        }
        String deviceLowerCase = model.toLowerCase();
        // Case-insensitive substring match on the cached model string; null names are skipped and
        // an empty list returns false. The brand name is always part of the string, so "honor"
        // matches any model labelled with that brand.
        for (String name : deviceNames) {
            if (name != null && deviceLowerCase.contains(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得可用存储空间
     *
     * @return 可用空间
     */
    public static long getAvailableSpace() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return statFs.getAvailableBytes();
        } catch (Throwable error) {
            // When storage stats can't be read, the space is reported as unlimited, so
            // shouldWarnSpace then returns false.
            return Long.MAX_VALUE;
        }
    }

    /**
     * 是否需要预警存储空间
     *
     * @param needSpace 需要的最小空间
     * @return 是否需要预警存储空间
     */
    public static boolean shouldWarnSpace(long needSpace) {
        // Compares bytes: with 50 MB free and a needSpace of 100 MB, it returns true.
        return getAvailableSpace() < needSpace;
    }

    /**
     * 是否是平板
     *
     * @return true 是 false 否
     */
    public static boolean isPad() {
        // Keeps only the size bits of screenLayout. The size constants rise from small to xlarge,
        // so large and xlarge screens both count as a pad.
        return (ApplicationHelper.getInstance().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Device 64bit
     *
     * @return true if device is supported 64bit.
     */
    public static boolean isDevice64Arch() {
        for (String abi : Build.SUPPORTED_ABIS) {
            // Any 64-bit ABI name, such as arm64-v8a or x86_64, contains "64".
            if (abi.contains("64")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppSupport64Bit() {
        // Reports whether this process runs as 64-bit, which can be false on a 64-bit device when
        // the app runs in 32-bit mode.
        return Process.is64Bit();
    }
}
