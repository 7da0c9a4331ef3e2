/*
 * Holds the remote APM settings: a master flag, per-module sub-switches, thresholds and the
 * network diagnosis and monitor configs, with DefaultConfig values used when a constructor
 * argument is omitted. Each isXxxEnable getter reads its matching SubSwitches flag and yields
 * false when subSwitches is null.
 */
package com.bramenia.android.apm

import com.bramenia.android.apm.constant.DefaultConfig
import com.vallenix.tutor.common.model.BaseData

/**
 * subSwitches, netDiagnosis and netMonitor have no defaults, so they must always be passed, though
 * null is allowed; isApmEnable and both network configs are var and can change after construction.
 */
data class ApmRemoteConfig(
    var isApmEnable: Boolean = false,//总开关
    val subSwitches: SubSwitches?,//子开关，代表对应的模块是否启动apm监测
    val trackInterval: Int = DefaultConfig.TRACK_INTERVAL,//数据回捞频率
    val uploadThreshold: Int = DefaultConfig.UPLOAD_THRESHOLD,//数据上传频率
    val cpuThreshold: Int = DefaultConfig.CPU_THRESHOLD,//cpu阈值，超过上报
    val lagThreshold: Int = DefaultConfig.LAG_THRESHOLD,//卡顿阈值
    val lagMaxReportTimes: Int = DefaultConfig.LAG_MAX_REPORT_TIMES,//卡顿数据上传频率
    val bigImageThreshold: Int = DefaultConfig.BIG_IMAGE_THRESHOLD,//大图阈值
    val threadThreshold: Int = DefaultConfig.THREAD_THRESHOLD,//线程数阈值
    var netDiagnosis: NetDiagnosisConfig?,//网络诊断配置
    var netMonitor: NetMonitorConfig?,//网络监测配置
    val bundleSizeThreshold: Double = DefaultConfig.BUNDLE_THRESHOLD//响应bundle size阈值
) : BaseData() {
    /**
     * Example: with subSwitches null, this and every getter below return false.
     */
    val isSampleEnable: Boolean
        get() = subSwitches?.isSampleEnable ?: false

    val isOomEnable: Boolean
        get() = subSwitches?.isOomEnable ?: false

    val isLagEnable: Boolean
        get() = subSwitches?.isLagEnable ?: false

    val isBigImageEnable: Boolean
        get() = subSwitches?.isBigImageEnable ?: false

    val isHttpEnable: Boolean
        get() = subSwitches?.isHttpEnable ?: false

    val isNewCpuRateWayEnable: Boolean
        get() = subSwitches?.isNewCpuRateWayEnable ?: false

    val isSpeedEnable: Boolean
        get() = subSwitches?.isSpeedEnable ?: false

    val isThreadEnable: Boolean
        get() = subSwitches?.isThreadEnable ?: false

    val isTooLargeToolEnable: Boolean
        get() = subSwitches?.isTooLargeToolEnable ?: false

    /**
     * Like each getter above, this ignores isApmEnable, so it can return true while the master
     * switch is off.
     */
    val isDiagnosisEnable: Boolean
        get() = subSwitches?.isDiagnosisEnable ?: false
}
