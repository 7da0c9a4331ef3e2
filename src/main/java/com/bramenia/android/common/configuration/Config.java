/*
 * Process-wide static settings: debug flag, package mode (TEST by default), commit id and build
 * version, each readable and settable from anywhere with no synchronization.
 */
package com.bramenia.android.common.configuration;

/**
 * <h3>[全局配置类]</h3>
 * @description 全局配置类。
 */
public class Config {

    /**
     * 是否是调试模式
     */
    private static boolean debug;

    /**
     * 包模式
     */
    private static PackageMode packageMode = PackageMode.TEST;

    /**
     * 包模式。
     */
    public enum PackageMode {
        /**
         * 测试环境
         */
        TEST,
        /**
         * 正式环境
         */
        ONLINE
    }

    /**
     * 设置是否为调试模式。
     *
     * @param debug true: 调试模式 false: 非调试模式
     */
    public static void setDebug(boolean debug) {
        Config.debug = debug;
    }

    /**
     * 获取当前是否为调试模式。
     *
     * @return true: 调试模式 false: 非调试模式
     * @see #setDebug(boolean)
     */
    public static boolean isDebug() {
        return debug;
    }

    /**
     * @return 当前App的packageMode.
     */
    public static PackageMode getPackageMode() {
        return packageMode;
    }

    /**
     * 设置App的packageMode.
     *
     * @param packageMode 想要设置成的packageMode.
     */
    public static void setPackageMode(PackageMode packageMode) {
        Config.packageMode = packageMode;
    }

    /**
     * 当前包模式是否为Test。
     */
    public static boolean isTest() {
        // True while the mode is TEST, which is the initial value until setPackageMode changes it.
        return packageMode == PackageMode.TEST;
    }

    /**
     * Test包时，允许打开后门功能
     */
    public static boolean openBackDoor() {
        // Follows isTest alone and ignores the debug flag.
        return isTest();
    }

    /**
     * 保存commitId，用来记录App的代码版本号。
     */
    public static void setCommitId(String commitId) {
        Config.commitId = commitId;
    }

    public static String getCommitId() {
        return commitId;
    }

    /**
     * Null until setCommitId is called.
     */
    private static String commitId;

    /**
     * Zero until setBuildVersion is called.
     */
    private static int buildVersion;

    public static int getBuildVersion() {
        return buildVersion;
    }

    public static void setBuildVersion(int buildVersion) {
        Config.buildVersion = buildVersion;
    }
}
