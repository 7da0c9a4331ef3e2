package com.bramenia.android.apm

/**
 * Which network calls report their response headers (from the remote netMonitor config).
 */
enum class ResponseHeaderRecordConfig {
    NONE,
    ALL,
    ONLY_FAILED
}
