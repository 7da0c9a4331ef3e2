/*
 * Samples device, process, heap and native memory for the page on screen and feeds the readings
 * into a per-page MemSampleEvent. onPageEnter creates the event and looks up the ActivityManager,
 * and doSample reads all sources and pushes them into that event. onPageExit drops both, so
 * doSample does nothing between pages. Sampling also sets a volatile overload flag when heap usage
 * reaches the configured threshold.
 */
package com.bramenia.android.apm.sampler.mem

import android.app.Activity
import android.app.ActivityManager
import android.os.Debug
import com.bramenia.android.apm.constant.DefaultConfig
import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.sampler.IPerformanceSampler
import com.bramenia.android.apm.util.AppUtils

internal class MemSampler : IPerformanceSampler {

    private var event: MemSampleEvent? = null

    private var activityManager: ActivityManager? = null
    private val memoryInfo = ActivityManager.MemoryInfo()
    private val debugMemoryInfo = Debug.MemoryInfo()

    private var deviceTotalMemory: Long = 0
    private var deviceAvailableMemory: Long = 0

    private var pss: Long = 0  //PSS (Proportional Set Size) 实际使用的物理内存
    private var uss: Long = 0  //PSS = USS + 按比例包含共享库内存

    private var jvmMaxMemory: Long = 0
    private var jvmUsedMemory: Long = 0
    private var jvmMemoryUsagePercent:Int =0

    /**
     * Volatile so that threads other than the sampling one see the latest value without locking.
     */
    @Volatile var isJvmMemoryOverload = false

    private var nativeUsedMemory: Long = 0


    override fun getRealtimeData(): Double {
        return pss.toDouble()
    }

    override fun onPageEnter(activity: Activity?) {
        event = MemSampleEvent(AppUtils.getPageName(activity))
        // The safe cast leaves this null for a null activity, and doSample then keeps the previous
        // device totals.
        activityManager = activity?.getSystemService(Activity.ACTIVITY_SERVICE) as? ActivityManager
    }

    override fun onPageExit(activity: Activity?) {
        event = null
        activityManager = null
    }

    override fun doSample() {
        event?.run {
            activityManager?.let {
                it.getMemoryInfo(memoryInfo)
                deviceTotalMemory = memoryInfo.totalMem
                deviceAvailableMemory = memoryInfo.availMem
            }

            // Debug.getPss and the private-dirty fields report kilobytes, so they are scaled to
            // bytes to match the other readings.
            pss = 1024L * Debug.getPss()
            Debug.getMemoryInfo(debugMemoryInfo)
            uss = 1024L * (debugMemoryInfo.dalvikPrivateDirty + debugMemoryInfo.nativePrivateDirty + debugMemoryInfo.otherPrivateDirty)

            // 计算Dalvik堆内存使用情况（字节）
            jvmMaxMemory  = Runtime.getRuntime().maxMemory() // 最大可用的堆内存
            jvmUsedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory() // 当前已使用的堆内存

            // 计算已使用堆内存占最大堆内存的百分比
            jvmMemoryUsagePercent = (jvmUsedMemory * 100f / (jvmMaxMemory.toFloat())).toInt() // 转换为百分比

            isJvmMemoryOverload = jvmMemoryUsagePercent >= DefaultConfig.MEMORY_THRESHOLD   // 你可以根据实际情况调整这个阈值

            // 计算JNI Native堆内存使用情况
            nativeUsedMemory = Debug.getNativeHeapAllocatedSize()

            updateMemoryUsage(
                deviceTotalMemory, deviceAvailableMemory,
                pss,
                uss,
                jvmMaxMemory, jvmUsedMemory,
                nativeUsedMemory,
            )
        }
    }

    override fun getSample() = event?.getSampleBean()
}
