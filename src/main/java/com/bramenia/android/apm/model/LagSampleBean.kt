/*
 * Lag sample with threshold, duration, stack trace lines and stacktraceCount, all required since
 * none has a default.
 */
package com.bramenia.android.apm.model

class LagSampleBean(
    var threshold: Int,
    var duration: Long,
    var stacktrace: List<String>,
    var stacktraceCount: Int
): BaseSampleBean()
