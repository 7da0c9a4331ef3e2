package com.bramenia.android.common.constant;

/**
 * 版本号常量
 */
public interface VersionCode {

    /**
     * Android 10, API Level 29
     */
    int VERSION_CODE_ANDROID_10 = 29;
}
