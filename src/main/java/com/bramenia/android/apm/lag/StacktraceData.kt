/*
 * Holds a sampled stack trace together with a mutable count and key.
 */
package com.bramenia.android.apm.lag

class StacktraceData(val stacktrace: Array<StackTraceElement>, var count: Int, var key: Int)
