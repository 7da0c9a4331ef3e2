package com.bramenia.android.apm.observer

import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean
import com.bramenia.android.apm.network.CallInfo
import java.io.File

/**
 * APM数据实时推送接口
 */
interface PerformanceRealtimeMonitor {

    /**
     * FPS、CPU、MEM指标样本
     *
     * @param sample 指标
     */
    fun onSample(sample: PerformanceSampleBean) {}

    /**
     * 卡顿回调
     *
     * @param lag 指标
     */
    fun onLag(lag: LagSampleBean) {}

    /**
     * 大图检测回调
     *
     * @param bigImage 指标
     */
    fun onBigImage(bigImage: NetImageBean) {}

    /**
     * App启动速度回调
     *
     * @param appSpeed 指标
     */
    fun onAppSpeed(appSpeed: AppSpeedBean) {}

    /**
     * Activity速度回调
     *
     * @param activitySpeed 指标
     */
    fun onActivitySpeed(activitySpeed: ActivitySpeedBean) {}

    /**
     * 线程过多回调
     *
     * @param threadOverload 指标
     */
    fun onThreadOverload(threadOverload: ThreadOverloadBean) {}

    /**
     * CPU过高回调
     *
     * @param cpuOverload 指标
     */
    fun onCpuOverload(cpuOverload: CpuOverloadBean) {}

    /**
     * OOM文件结果回调
     *
     * @param file 文件
     */
    fun onOom(file: File?) {}

    /**
     * Http请求数据回调
     *
     * @param callInfo 回调数据
     */
    fun onHttpMonitor(callInfo: CallInfo) {}

    /**
     * Http请求诊断数据回调
     *
     * @param diagnosisResult 诊断结果
     */
    fun onHttpDiagnosis(diagnosisResult: NetDiagnosisResult) {}

}
