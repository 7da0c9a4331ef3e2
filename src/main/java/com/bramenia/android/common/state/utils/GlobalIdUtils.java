/*
 * Produces a per-install numeric id. Build properties, the device id and the Android id are
 * joined, turned into a name-based UUID, and reduced to the first eight bytes of that UUID
 * string's MD5. The result is stored in a private preferences file so later calls return it.
 * Separate in-memory caches hold the ids built with and without the phone-state permission. A
 * static privacy flag makes the public getters return 0 or an empty string without reading device
 * identifiers.
 */
package com.bramenia.android.common.state.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class GlobalIdUtils {

    /**
     * When true, getGlobalId, getGlobalIdWithoutImei and getAndroidId return 0 or an empty string
     * instead of reading identifiers.
     */
    private static boolean shouldProtectPrivacyId = false;

    public static boolean getShouldProtectPrivacyId() {
        return shouldProtectPrivacyId;
    }

    public static void setShouldProtectPrivacyId(boolean shouldProtectPrivacyId) {
        GlobalIdUtils.shouldProtectPrivacyId = shouldProtectPrivacyId;
    }

    private static final int VERSION_CODE_ANDROID_10 = 29;
    private static final String PREF_FILE_NAME = "global_id.pref";
    private static final String GLOBAL_ID_PREF_KEY = "globalId";
    /**
     * Per-process caches for the two derivation modes; 0 means not yet computed, so a hash that
     * fails and yields 0 is recomputed on the next call.
     */
    private static long cachedIdWhenPermissionIsGranted = 0;
    private static long cachedIdWhenNoPermissionIsGranted = 0;

    private static long getGlobalIdFromSharedPreference(Context context, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(GLOBAL_ID_PREF_KEY, defaultValue);
    }

    private static void saveGlobalIdToSharedPreference(Context context, long globalIdToSave) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(GLOBAL_ID_PREF_KEY, globalIdToSave);
        editor.apply();
    }

    private static boolean hasReadPhoneStatePermission(Context context) {
        int res = context.checkPermission(
                android.Manifest.permission.READ_PHONE_STATE,
                android.os.Process.myPid(),
                android.os.Process.myUid());
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 首先从 SharedPreference 中取
     */
    public static long getGlobalId(Context context) {
        if (shouldProtectPrivacyId) {
            return 0L;
        }
        long id = 0L;
        boolean hasReadPhoneStatePermission =
                hasReadPhoneStatePermission(context);

        // A stored value wins even if the permission state has changed since it was saved; a
        // stored 0 is treated as absent.
        long storedId = getGlobalIdFromSharedPreference(context, 0L);
        if (storedId != 0L) {
            return storedId;
        } else {
            id = generateGlobalId(hasReadPhoneStatePermission, context);
            // apply() writes in the background, so the id is returned before the write is known to
            // have finished.
            saveGlobalIdToSharedPreference(context, id);
        }
        return id;
    }

    /**
     * 重新生成全局安装 id，并不使用 IMEI
     */
    public static long getGlobalIdWithoutImei(Context context) {
        if (shouldProtectPrivacyId) {
            return 0L;
        }
        // Neither reads nor writes the preference, but shares the no-permission in-memory cache
        // that getGlobalId also fills.
        return generateGlobalId(false, context);
    }

    private static long generateGlobalId(boolean hasReadPhoneStatePermission, Context context) {
        long id = 0L;
        if (hasReadPhoneStatePermission) {
            if (cachedIdWhenPermissionIsGranted != 0) {
                return cachedIdWhenPermissionIsGranted;
            }
            id = generateId(getUniquePseudoID(context, true));
            cachedIdWhenPermissionIsGranted = id;
            return id;
        } else {
            if (cachedIdWhenNoPermissionIsGranted != 0) {
                return cachedIdWhenNoPermissionIsGranted;
            }
            id = generateId(getUniquePseudoID(context, false));
            cachedIdWhenNoPermissionIsGranted = id;
            return id;
        }
    }

    /**
     * Returns 0 if hashing throws, for example on an unsupported encoding.
     */
    private static long generateId(String id) {
        try {
            return MD5Utils.halfDigest(id);
        } catch (Exception e) {
            return 0l;
        }
    }

    /**
     * Gives null when the service is missing or the call throws; string concatenation later
     * renders that as the text null.
     */
    private static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getDeviceId();
            }
        } catch (Exception e) {

        }
        return deviceId;
    }

    public static String getAndroidId(Context context) {
        if (shouldProtectPrivacyId) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String getUniquePseudoID(Context context, boolean hasReadPhoneStatePermission) {
        return UUID.nameUUIDFromBytes(
                getUniquePseudoIDFactors(context, hasReadPhoneStatePermission).getBytes()).toString();
    }

    /**
     * Factors are joined with _ inside a group and with | between the four groups; without
     * permission the device id slot is the literal null, so the two modes hash different strings
     * whenever a device id is actually returned.
     */
    private static String getUniquePseudoIDFactors(Context context, boolean hasReadPhoneStatePermission) {
        String abi =
                Build.CPU_ABI
                        + "_"
                        + Build.CPU_ABI2;
        String arch =
                Build.HARDWARE
                        + "_"
                        + Build.BOARD
                        + "_"
                        + Build.DEVICE
                        + "_"
                        + Build.PRODUCT;
        String brand =
                Build.BRAND
                        + "_"
                        + Build.MODEL
                        + "_"
                        + Build.MANUFACTURER;
        String os =
                (hasReadPhoneStatePermission ? getDeviceId(context) : "null")
                        + "_"
                        + Build.SERIAL
                        + "_"
                        + getAndroidId(context);

        return abi + "|" + arch + "|" + brand + "|" + os;
    }
}
