package com.bramenia.android.common.util

/**
 * Outcome of the OAID SDK's start: UNKNOWN until it reports.
 */
enum class MdidSdkStatus {
    /**
     * Not a failure: the SDK has not reported yet.
     */
    UNKNOWN,
    SUPPORTED,
    NOT_SUPPORT
}
