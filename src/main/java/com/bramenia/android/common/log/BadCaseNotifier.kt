package com.bramenia.android.common.log

/**
 * notifier for bad case notify
 */
interface BadCaseNotifier {
    /**
     * Called with the URL of a single log entry that is over the size limit.
     */
    fun onSingleLogSizeExceed(logUrl: String)
    fun onLogCacheSizeExceed()
    fun onReachUploadRateLimit(totalSize: Long)
}
