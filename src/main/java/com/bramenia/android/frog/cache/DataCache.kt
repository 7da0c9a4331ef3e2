package com.bramenia.android.frog.cache

/** 日志缓存 */
interface DataCache {

    /**
     * append data to the tail of cache
     * @return true for success, false for fail
     * */
    suspend fun append(data: ByteArray): Boolean

    /**
     * has enough space to accommodate [numberOfBytes] data
     * */
    suspend fun hasEnough(numberOfBytes: Int): Boolean

    /**
     * retrieve all data in cache and clean the cache
     * */
    suspend fun popAll(): ByteArray?

    /**
     * 出现意外时，将剩余的日志数据缓存起来
     * */
    var legacyData: ByteArray?
}
