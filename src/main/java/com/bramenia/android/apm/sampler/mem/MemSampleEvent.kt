/*
 * Holds the most recent memory readings of one page, all in bytes, and turns them into a sample
 * bean in megabytes. The sampler calls updateMemoryUsage on every sampling tick. Each call
 * overwrites all seven fields and bumps the inherited sample count, and toSampleBean later reads
 * whatever values the last update left.
 */
package com.bramenia.android.apm.sampler.mem

import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.model.MemSampleBean
import com.bramenia.android.apm.sampler.AbstractSampleEvent

internal class MemSampleEvent(
    pageName: String
) : AbstractSampleEvent(pageName) {

    private var deviceTotalMemory: Long = 0
    private var deviceAvailMemory: Long = 0
    private var pss: Long = 0 //PSS (Proportional Set Size) 实际使用的物理内存
    private var uss: Long = 0 //PSS = USS + 按比例包含共享库内存
    private var jvmMaxMemory: Long = 0
    private var jvmUsedMemory: Long = 0
    private var nativeUsedMemory: Long = 0

    /**
     * No averaging or peak tracking happens here: each call replaces all seven values, so the bean
     * reflects only the last tick.
     */
    fun updateMemoryUsage(
        deviceTotalMemory: Long,
        deviceAvailMemory: Long,
        pss: Long,
        uss: Long,
        jvmMaxMemory: Long,
        jvmUsedMemory: Long,
        nativeUsedMemory: Long
    ) {
        this.deviceTotalMemory = deviceTotalMemory
        this.deviceAvailMemory = deviceAvailMemory
        this.pss = pss
        this.uss = uss
        this.jvmMaxMemory = jvmMaxMemory
        this.jvmUsedMemory = jvmUsedMemory
        this.nativeUsedMemory = nativeUsedMemory

        sampleCount++
    }

    override fun toSampleBean(): BaseSampleBean {
        return MemSampleBean(
            deviceTotalMemory = deviceTotalMemory.formattedInMB(),
            deviceAvailableMemory = deviceAvailMemory.formattedInMB(),
            pss = pss.formattedInMB(),
            uss = uss.formattedInMB(),
            jvmUsedMemory = jvmUsedMemory.formattedInMB(),
            jvmMaxMemory = jvmMaxMemory.formattedInMB(),
            nativeUsedMemory = nativeUsedMemory.formattedInMB()
        )
    }

    /**
     * Bytes to MB with at most two decimals, so 1572864 bytes (1.5 MB) becomes 1.5.
     */
    private fun Long.formattedInMB() = DECIMAL_FORMAT.format(this.toDouble() / ONE_MB).toFloat()

    override fun getEventType() = "mem"


    companion object {
        /**
         * Bytes per megabyte, 1024 × 1024; dividing by it turns a raw byte count into MB.
         */
        private const val ONE_MB = 1048576L
    }
}
