/*
 * Memory sample holding device total and available, pss, uss, JVM used and max, and native used
 * figures as floats defaulting to zero, beside inherited timestamp, page and type.
 */
package com.bramenia.android.apm.model

class MemSampleBean(
    var deviceTotalMemory: Float = 0f,
    var deviceAvailableMemory: Float = 0f,
    var pss: Float = 0f,
    var uss: Float = 0f,
    var jvmUsedMemory: Float = 0f,
    var jvmMaxMemory: Float = 0f,
    var nativeUsedMemory: Float = 0f
) : BaseSampleBean()
