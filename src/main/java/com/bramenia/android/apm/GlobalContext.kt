/*
 * Holds the monitor's process-wide settings after init supplies a Configuration, and every getter
 * reads them again on each call. The is…Enable, isDebug and showFloatingWindow flags return false
 * until init has run. application, productId and the threshold getters read lateinit fields and
 * throw before init. Each threshold uses the remote value when it is positive and otherwise falls
 * back to DefaultConfig; lagThreshold also falls back for any value up to 100. Custom parameters
 * live in a synchronized map that callers copy out under its lock.
 */
package com.bramenia.android.apm

import android.app.Application
import android.os.Build

import com.bramenia.android.apm.constant.DefaultConfig
import com.bramenia.android.apm.sampler.PerformanceSamplerManager
import com.bramenia.android.apm.util.SysUtils

import java.util.Collections
import java.util.regex.Pattern

object GlobalContext {

    /**
     * Cached result of SysUtils.getMaxFds; 0 means not yet read, and a non-positive result is
     * fetched again on the next call.
     */
    private var maxFds: Int = 0

    /**
     * 用于记录全局自定义字段的属性。
     */
    internal val customParams = Collections.synchronizedMap(mutableMapOf<String, String>())

    /**
     * 获取全局自定义字段
     */
    fun getCustomParams(): Map<String, String> = customParams

    /**
     * 注入自定义字段
     */
    fun injectCustomParamsTo(map: MutableMap<String, String>) {
        // putAll iterates customParams, so the map's own lock is held to keep concurrent puts from
        // interleaving with the copy.
        synchronized(customParams) { map.putAll(customParams) }
    }

    private lateinit var config: Configuration

    private var inited = false

    /**
     * Must run before any threshold, application or productId getter. A second call replaces both
     * config and the remote settings reference taken from it.
     */
    fun init(config: Configuration) {
        this.config = config
        remoteConfig = config.remoteConfig
        // Set after both fields, so the gated flags short-circuit on false instead of touching an
        // unassigned lateinit field.
        inited = true
    }

    /**
     * Example for the getters below: a remote lagThreshold of 80 is at most 100, so
     * DefaultConfig.LAG_THRESHOLD is returned, while 300 is returned as is.
     */
    private lateinit var remoteConfig: ApmRemoteConfig

    val application: Application
        get() = config.application

    /**
     * 是否Debug
     */
    val isDebug: Boolean
        get() = inited && config.isDebug
    /**
     * 是否显示悬浮窗
     */
    val showFloatingWindow: Boolean
        get() = inited && config.showFloatingWindow

    /**
     * 获取产品id
     */
    val productId: Int
        get() = config.productId
    /**
     * 上报的时间间隔，默认2s
     */
    val trackInterval: Int
        get() = if (remoteConfig.trackInterval <= 0) DefaultConfig.TRACK_INTERVAL else remoteConfig.trackInterval

    /**
     * 上传阀值
     */
    val uploadThreshold: Int
        get() = if (remoteConfig.uploadThreshold <= 0) DefaultConfig.UPLOAD_THRESHOLD else remoteConfig.uploadThreshold
    /**
     * Cpu阀值
     */
    val cpuThreshold: Int
        get() = if (remoteConfig.cpuThreshold <= 0) DefaultConfig.CPU_THRESHOLD else remoteConfig.cpuThreshold

    /**
     * ANR阀值, 默认500ms
     */
    val lagThreshold: Int
        get() = if (remoteConfig.lagThreshold <= 100) DefaultConfig.LAG_THRESHOLD else remoteConfig.lagThreshold
    /**
     * ANR最多上传的次数
     */
    val lagMaxReportTimes: Int
        get() = if (remoteConfig.lagMaxReportTimes <= 0) DefaultConfig.LAG_MAX_REPORT_TIMES else remoteConfig.lagMaxReportTimes

    /**
     * 获取超大图阀值
     */
    val bigImageThreshold: Int
        get() = if (remoteConfig.bigImageThreshold <= 0) DefaultConfig.BIG_IMAGE_THRESHOLD else remoteConfig.bigImageThreshold

    /**
     * 超过此线程数时, 上报线程信息
     */
    val threadThreshold: Int
        get() = if (remoteConfig.threadThreshold <= 0) DefaultConfig.THREAD_THRESHOLD else remoteConfig.threadThreshold
    /**
     * 等于此http错误数量时，触发网络诊断
     */
    val diagnosisThreshold: Int
        get() = remoteConfig.netDiagnosis?.takeIf { it.triggerThreshold > 0 }?.triggerThreshold ?: DefaultConfig.DIAGNOSIS_THRESHOLD

    /**
     * Page的包大小检测阀值
     */
    val bundleSizeThreshold: Double
        get() = if (remoteConfig.bundleSizeThreshold <= 0) DefaultConfig.BUNDLE_THRESHOLD else remoteConfig.bundleSizeThreshold

    /**
     * ping的最大次数
     */
    val maxPingCount: Int
        get() = remoteConfig.netDiagnosis?.takeIf { it.maxPingCount > 0 }?.maxPingCount ?: DefaultConfig.MAX_PING_COUNT

    /**
     * An absent netDiagnosis or whitelist yields an empty list, so isDiagnosisWhitelist answers
     * false for every host.
     */
    private val diagnosisWhitelist: List<String>
        get() = remoteConfig.netDiagnosis?.whitelist ?: emptyList()

    private val netMonitorBlacklist: List<String>
        get() = remoteConfig.netMonitor?.blacklist ?: emptyList()

    /**
     * 判断是否启用 Speed 上报
     */
    val isSpeedEnable: Boolean
        get() = inited && remoteConfig.isSpeedEnable

    /**
     * 判断是否启用 Sample 上报
     */
    val isSampleEnable: Boolean
        get() = inited && remoteConfig.isSampleEnable

    /**
     * 判断是否启用 Oom 上报
     */
    val isOomEnable: Boolean
        get() = inited && remoteConfig.isOomEnable

    /**
     * 判断是否启用 ANR 上报
     */
    val isLagEnable: Boolean
        get() = inited && remoteConfig.isLagEnable

    /**
     * 判断是否启用 BigImage 上报
     */
    val isBigImageEnable: Boolean
        get() = inited && remoteConfig.isBigImageEnable

    /**
     * 判断是否启用 http 流量监测上报
     */
    val isHttpEnable: Boolean
        get() = inited && remoteConfig.isHttpEnable

    val isNewCpuRateWayEnable: Boolean
        get() = inited && remoteConfig.isNewCpuRateWayEnable

    /**
     * 判断是否启用 Thread 上报
     */
    val isThreadEnable: Boolean
        get() = inited && remoteConfig.isThreadEnable

    /**
     * 判断是否启用 网络诊断 上报
     */
    val isDiagnosisEnable: Boolean
        get() = inited && remoteConfig.isDiagnosisEnable

    /**
     * 判断Android O
     */
    private val isAboveAndroidO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    /**
     * Evaluated once when the object is created; true on API level 26 and later.
     */
    fun isAboveAndroidO(): Boolean = isAboveAndroidO

    /**
     * Not gated on inited; delegates straight to the sampler manager.
     */
    val isJvmMemoryOverload: Boolean
        get() = PerformanceSamplerManager.isJvmMemoryOverload()

    /**
     * 判断是否启用 TooLargeTool 检测
     */
    val isToolLargeToolEnable: Boolean
        get() = inited && remoteConfig.isTooLargeToolEnable

    /**
     * 获取当前系统设置的最大fd数量
     */
    fun getMaxFds(): Int {
        if (maxFds <= 0) {
            maxFds = SysUtils.getMaxFds()
        }
        return maxFds
    }

    /**
     * 是否在网络诊断白名单中
     */
    fun isDiagnosisWhitelist(host: String): Boolean {
        // Each entry is a regular expression that must match the whole host, so api\..* matches
        // api.host.com while host alone does not; an invalid entry throws PatternSyntaxException.
        return diagnosisWhitelist.any { Pattern.matches(it, host) }
    }

    /**
     * 是否在网络监控黑名单中
     */
    fun isNetMonitorBlacklist(host: String): Boolean {
        // Uses the same whole-host regex matching as the whitelist check; with no netMonitor, no
        // host is blacklisted.
        return netMonitorBlacklist.any { Pattern.matches(it, host) }
    }

    /**
     * 判断network流量记录http header
     */
    fun getNetResponseHeadersConfig(): ResponseHeaderRecordConfig? {
        // Null when either netMonitor or its header record config is absent.
        return remoteConfig.netMonitor?.responseHeadersRecordConfig
    }
}
