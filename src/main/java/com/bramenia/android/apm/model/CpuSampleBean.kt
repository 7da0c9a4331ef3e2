/*
 * Adds a CPU value, app CPU time and CPU count to the inherited sample fields, which the
 * constructor does not take and must be set afterwards.
 */
package com.bramenia.android.apm.model

class CpuSampleBean(
    var cpu: Float = 0f,
    var appCpuTime: Long = 0L,
    var cpuCount: Int = 0
): BaseSampleBean()
