package com.bramenia.android.apm

import com.vallenix.tutor.common.model.BaseData

/**
 * subSwitches, netDiagnosis and netMonitor have no defaults, so every construction must pass them,
 * even as null. isApmEnable, netDiagnosis and netMonitor are var and may change after
 * construction.
 */
data class ApmRemoteConfig(
    var isApmEnable: Boolean = false,//总开关
    val subSwitches: SubSwitches?,//子开关，代表对应的模块是否启动apm监测
    val trackInterval: Int = 2 * 1000,//数据回捞频率
    val uploadThreshold: Int = 30,//数据上传频率
    val cpuThreshold: Int = 80,//cpu阈值，超过上报
    val lagThreshold: Int = 500,//卡顿阈值
    val lagMaxReportTimes: Int = Int.MAX_VALUE,//卡顿数据上传频率
    val bigImageThreshold: Int = 4,//大图阈值
    val threadThreshold: Int = 200,//线程数阈值
    var netDiagnosis: NetDiagnosisConfig?,//网络诊断配置
    var netMonitor: NetMonitorConfig?,//网络监测配置
    val bundleSizeThreshold: Double = 0.8//响应bundle size阈值
) : BaseData() {
    /**
     * Every sub-switch getter below reads false when subSwitches is null, so a config without
     * sub-switches turns all modules off, whatever isApmEnable says.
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

    val isDiagnosisEnable: Boolean
        get() = subSwitches?.isDiagnosisEnable ?: false
}
