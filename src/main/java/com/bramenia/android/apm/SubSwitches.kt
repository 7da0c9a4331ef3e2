/*
 * Holds the on/off flags for each APM feature. Every flag defaults to false, so a switch that is
 * never set leaves its feature off.
 */
package com.bramenia.android.apm

import com.vallenix.tutor.common.model.BaseData

/**
 * All properties are var, so the flags can be changed after the object is built.
 */
data class SubSwitches(
    var isSampleEnable: Boolean = false,
    var isOomEnable: Boolean = false,
    var isLagEnable: Boolean = false,
    var isBigImageEnable: Boolean = false,
    var isHttpEnable: Boolean = false,
    /**
     * 数据 萃取测速功能
     */
    var isSpeedEnable: Boolean = false,
    /**
     * Thread 数量监控功能
     */
    var isThreadEnable: Boolean = false,
    /**
     *大数据项检查功能
     */
    var isTooLargeToolEnable: Boolean = false,
    /**
     * 诊断上报功能
     */
    var isDiagnosisEnable: Boolean = false,

    /**
     * 新cpu的抓取方式
     */
    var isNewCpuRateWayEnable: Boolean = false
) : BaseData()
