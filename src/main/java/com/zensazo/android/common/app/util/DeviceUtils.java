/*
 * Static helpers that read device and app facts through the YtkRuntime app context: SDK level,
 * package name and version, display metrics, store directory and network state. The store
 * directory is chosen once by createStoreDir, which tries fixed external paths and then the
 * default dir, and is cached in EXTERNAL_DIR. Package info is likewise cached after the first
 * successful lookup. The network helpers all start from the active NetworkInfo from
 * ConnectivityManager.
 */
package com.zensazo.android.common.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zensazo.android.common.app.YtkRuntime;

import java.io.File;

public abstract class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    public static final String NET_DESC_WIFI = "wifi";
    public static final String NET_DESC_MOBILE = "mobile";
    public static final String NET_DESC_2G = "2G";
    public static final String NET_DESC_3G = "3G";
    public static final String NET_DESC_4G = "4G";
    public static final String NET_DESC_OFFLINE = "offline";

    /**
     * Cached store directory; null until the first getStoreDir call, then kept for the life of the
     * process.
     */
    private static File EXTERNAL_DIR = null;

    /**
     * Candidate roots, tried in this order; they are built during class initialization, so the app
     * context must already be available when DeviceUtils is first used, including indirectly
     * through UiUtils or AppUiConst.
     */
    private static final String[] STORE_ROOTS = new String[] {
        "/sdcard/android/data/" + getPackageName() + "/",
        "/mnt/sdcard/android/data/" + getPackageName() + "/",
        "/sdcard2/android/data/" + getPackageName() + "/",
        "/mnt/sdcard2/android/data/" + getPackageName() + "/",
        "/udisk/android/data/" + getPackageName() + "/",
        "/mnt/udisk/android/data/" + getPackageName() + "/"
    };

    /**
     * SdkUtils builds its version checks on this value.
     */
    public static int getPlatformCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    public static PackageManager getPackageManager() {
        return getAppContext().getPackageManager();
    }

    /**
     * Filled by the first successful getPackageInfo lookup; stays null while the lookup fails.
     */
    private static PackageInfo packageInfo = null;

    /**
     * On NameNotFoundException the error is logged and null is returned, so getVersionName and
     * getVersionCode then throw NullPointerException; the next call retries the lookup.
     */
    private static PackageInfo getPackageInfo() {
        if (packageInfo == null) {
            try {
                packageInfo = getPackageManager().getPackageInfo(getPackageName(),
                        PackageManager.GET_META_DATA);
            }
            catch (PackageManager.NameNotFoundException e) {
                L.e(TAG, e);
            }
        }
        return packageInfo;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getAppContext().getResources().getDisplayMetrics();
    }


    /**
     * The first result is reused even when it is the fallback whose creation failed, so a
     * directory that becomes available later is not picked up.
     */
    public static File getStoreDir(){
        if (EXTERNAL_DIR == null) {
            EXTERNAL_DIR = createStoreDir();
        }
        return EXTERNAL_DIR;
    }

    /**
     * @return the app's data dir on external storage if it is mounted, otherwise the internal files dir
     */
    private static File getDefaultStoreDir() {
        if (hasSdCard()) {
            String fileDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/Android/data/" + getPackageName();
            return new File(fileDir);
        }
        return getAppContext().getApplicationContext().getFilesDir();
    }
    /**
     * Returns the first STORE_ROOTS entry that FileUtils.ensureDir accepts, else the default dir;
     * if that also fails it logs and still returns it, so the result is never null but may not
     * exist.
     */
    private static File createStoreDir() {
        for (String root : STORE_ROOTS) {
            File directory = new File(root);
            if (FileUtils.ensureDir(directory)) {
                return directory;
            }
        }
        File defaultDir = getDefaultStoreDir();
        if (FileUtils.ensureDir(defaultDir)) {
            return defaultDir;
        }
        L.e(TAG, "create store-dir failed : " + defaultDir.getAbsolutePath());
        return defaultDir;
    }

    /**
     * Usable bytes on the store directory's partition; File.getUsableSpace returns 0 when the path
     * does not exist.
     */
    public static long getAvailableSpace() {
        return getStoreDir().getUsableSpace();
    }

    public static boolean hasSdCard() {
        // Only MEDIA_MOUNTED counts, so a read-only mount reports no card.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(state);
    }

    public static String getNetworkDesc() {
        NetworkInfo info = getNetworkInfo();
        String desc = NET_DESC_OFFLINE;
        // Example: connected Wi-Fi gives wifi, connected mobile with subtype LTE gives 4G, and
        // null or disconnected info stays offline.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                desc = NET_DESC_WIFI;
            }
            else {
                desc = getNetworkClass(info.getSubtype());
            }
        }
        L.d(TAG, "network = " + desc);
        return desc;
    }

    /**
     * Package-private; NetworkUtils exposes this and hasWifi publicly.
     */
    static boolean hasNetwork() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnected();
    }

    static boolean hasWifi() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    protected static Context getAppContext() {
        return YtkRuntime.getAppContext();
    }

    protected static Object getSystemService(String serviceName) {
        return getAppContext().getSystemService(serviceName);
    }

    public static NetworkInfo getNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // May be null when there is no active network; the callers here check before use.
        return manager.getActiveNetworkInfo();
    }


    /**
     * Maps a mobile subtype to 2G, 3G or 4G; any subtype not listed, including an unknown one,
     * stays mobile.
     */
    private static String getNetworkClass(int networkType) {
        String type = NET_DESC_MOBILE;
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                type = NET_DESC_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                type = NET_DESC_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                type = NET_DESC_4G;
                break;
        }
        return type;
    }

}
