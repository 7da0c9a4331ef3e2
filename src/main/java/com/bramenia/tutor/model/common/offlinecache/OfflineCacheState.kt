package com.bramenia.tutor.model.common.offlinecache

/**
 * These constants carry no text value, unlike the other enums in these models.
 */
enum class OfflineCacheState {
    DOWNLOADING,
    PAUSED,
    FINISHED,
    INVALID
}
