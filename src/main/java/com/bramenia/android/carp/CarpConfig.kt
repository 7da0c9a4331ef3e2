/*
 * Holds Carp's tuning values for the pre-init stash, the cache size, upload timing and
 * parallelism, retries, network timeouts and log expiry.
 */
package com.bramenia.android.carp

/**
 * Carp reads stashCacheLimit and cacheCapacity directly and passes the whole object to
 * CarpDispatcher.
 */
data class CarpConfig(

    /** 未初始化时，暂存区中日志条目的上限数量  */
    val stashCacheLimit: Int,

    /** 日志在Cache中的存储容量限制 */
    val cacheCapacity: Int,

    /** 日志上传周期时长,单位ms */
    val cacheUploadInterval: Long,

    val retryQuantity: Int,

    val retryUploadInterval: Long,

    /** 最大并行上传任务数配置 */
    val uploadMaxParallelRequestNum: Int,

    /** 最大上传速度配置 */
    val uploadMaxSizePerSecond: Long,

    /** 网络连接超时时间 */
    val uploadConnectTimeout: Int,

    /** 网络读取超时时间 */
    val uploadReadTimeout: Int,

    /** 最大日志缓存时间 单位ms */
    val outdatedThreshold: Long,
)
