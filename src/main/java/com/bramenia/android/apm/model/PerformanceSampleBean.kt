package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData
import com.google.gson.annotations.SerializedName

/**
 * Holds one page's batch of samples; payload may be empty, and page and payload stay mutable after
 * construction.
 */
data class PerformanceSampleBean(
    var page: String,
    var payload: List<Data>
) : BaseData() {
    /**
     * The short SerializedName keys are the wire names, so renaming a property is safe but
     * changing a key breaks readers of the JSON.
     */
    data class Data(
        @SerializedName("c") var cpu: Float = 0F, // cpu 使用率
        @SerializedName("dtm") var deviceTotalMemory: Float = 0F, // device total memory
        @SerializedName("dam") var deviceAvailableMemory: Float = 0F, // device available memory
        @SerializedName("f") var fps: Float = 0F, // UI 被采样那一秒的 fps
        @SerializedName("tc") var threadCount: Int = 0, // 当前进程的线程数
        @SerializedName("cc") var cpuCount: Int = 0, // 当前设备的 cpu 核数
        @SerializedName("t") var timestamp: Long = 0, // 采样时间
        var android: AndroidDetail? = null
    ) : BaseData()

    // androidMemoryInfo - uss
    // androidMemoryInfo - pss
    // androidMemoryInfo - ju - Java used memory
    // androidMemoryInfo - jm - Java max memory
    // androidMemoryInfo - n - Native used memory
    // ct - cpu time of the app
    data class AndroidDetail(
        @SerializedName("pss") var pss: Float = 0F,
        @SerializedName("uss") var uss: Float = 0F,
        @SerializedName("ju") var jvmUsedMemory: Float = 0F,
        @SerializedName("jm") var jvmMaxMemory: Float = 0F,
        @SerializedName("n") var nativeUsedMemory: Float = 0F,
        @SerializedName("ct") var appCpuTime: Long = 0,
        @SerializedName("fd") var fdCount: Int = 0, // 当前进程的 file descriptors count
        @SerializedName("fdm") var fdMax: Int = 0, // 当前进程的 max file descriptors count
    ) : BaseData()
}
