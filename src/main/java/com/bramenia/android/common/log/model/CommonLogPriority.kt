package com.bramenia.android.common.log.model

/**
 * Only for compatible: [com.bramenia.android.common.log.CommonLog.Builder.priority] ignores it.
 */
enum class CommonLogPriority {
    LOW, NORMAL, HIGH
}
