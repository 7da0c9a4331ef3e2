/*
 * Immutable settings for log caching, upload retry and throttling, disk persistence and offline
 * storage; being a data class, it gets equals, hashCode, copy and componentN generated.
 */
package com.bramenia.android.common.log

/**
 * Fields without a comment state no unit; the existing comments give bytes for size limits and
 * milliseconds for timing values.
 */
data class Config(
    val stashCacheLimit: Int,
    /** 当log的数据大小超过这个阈值会被丢弃。单位是字节 */
    val singleLogMaxSize: Int,

    val cacheCapacity: Int,
    val cacheUploadInterval: Long,

    /** 重试的最大次数 */
    val retryQuantity: Int,
    /** 重试的延迟事件。单位是毫秒 */
    val retryUploadInterval: Long,
    /** 上传最多允许几个并行的请求 */
    val uploadMaxParallelRequestNum: Int,
    /** 每秒最多上传的网络数据 */
    val uploadMaxSizePerSecond: Long,
    /** 上传的时候连接超时。单位是毫秒 */
    val uploadConnectTimeout: Int,
    /** 上传重读取超时。单位是毫秒 */
    val uploadReadTimeout: Int,

    /** 如果超过这个阈值，moment会从磁盘中丢弃。单位是毫秒 */
    val persistOutdatedThreshold: Long,

    val offlineCacheBufferSize: Int,
    /** 当log的数据大小超过这个阈值会被丢弃。单位是字节 */
    val offlineSingleLogMaxSize: Int,
    val offlineOutdatedThreshold: Long,
    val offlineFileMaxSize: Int,
    val offlineMinFreeSpace: Long
)
