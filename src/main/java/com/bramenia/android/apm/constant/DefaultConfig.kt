/*
 * Default thresholds, intervals and limits for the monitors; units are stated only for the CPU and
 * heap percentages.
 */
package com.bramenia.android.apm.constant

object DefaultConfig {

    const val UPLOAD_THRESHOLD = 30
    const val DIAGNOSIS_THRESHOLD = 10
    const val BIG_IMAGE_THRESHOLD = 4
    const val TRACK_INTERVAL = 2000
    const val CPU_THRESHOLD = 80 // 80%
    /**
     * This is the only Double here; every other value is an Int.
     */
    const val BUNDLE_THRESHOLD = 0.8
    const val THREAD_THRESHOLD = 200 // 200 线程数阈值
    const val MEMORY_THRESHOLD = 80 // 80% 堆内存阈值
    const val LAG_THRESHOLD = 500
    const val LAG_TRACE_INTERVAL = 50
    const val LAG_MAX_REPORT_TIMES = Int.MAX_VALUE

    const val MAX_PING_COUNT: Int = 5

}
