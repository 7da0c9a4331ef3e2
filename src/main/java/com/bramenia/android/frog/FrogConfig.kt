package com.bramenia.android.frog

/**
 * Frog全局配置
 * @param uploadLegacyCacheWhenStartUp 应用启动是否默认上传缓存数据，默认上传
 * @param frogHost frog服务的域名，同 [FrogHost.customHost]
 */
data class FrogConfig(
    val uploadLegacyCacheWhenStartUp: Boolean = true,
    val cacheUploadInterval: Long = 5L.seconds,
    val retryUploadInterval: Long = 30L.seconds,
    val retryQuantity: Int = 1000,
    val retryCapacity: Int = 1.MB,
    val cacheCapacity: Int = 1.MB,
    val uploadParallelCount: Int = 5,
    val uploadConnectTimeout: Int = 10.seconds,
    val uploadReadTimeout: Int = 45.seconds,
    val sessionLimit: Int = 20,
    val frogHost: String = "",
)
