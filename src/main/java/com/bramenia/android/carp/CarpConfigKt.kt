/*
 * Defines the single default CarpConfig that Carp reads, built once on first access.
 */
@file:JvmName("CarpConfigKt")

package com.bramenia.android.carp

val config by lazy {
    // With these values, outdatedThreshold is 604,800,000 ms, or seven days, and cacheCapacity is
    // 1,024,000.
    CarpConfig(
        stashCacheLimit = 20,
        cacheCapacity = 1024 * 1000,
        cacheUploadInterval = 5 * 1000L,
        retryQuantity = 1000,
        retryUploadInterval = 20 * 1000L,
        uploadMaxParallelRequestNum = 5,
        uploadMaxSizePerSecond = 32 * 1024L,
        uploadConnectTimeout = 10 * 1000,
        uploadReadTimeout = 45 * 1000,
        outdatedThreshold = 7 * 24 * 60 * 60 * 1000L
    )
}
