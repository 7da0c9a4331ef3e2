package com.bramenia.android.frog.cache

import android.content.Context
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.io.IOException

/**
 * Chooses the cache backend. A file-backed cache keeps logs across process restarts; the memory
 * cache is the fallback.
 */
object DataCacheFactory {
    /**
     * Create data cache.
     *
     * @param context Application context.
     * @param enableMMap enable mmap. Disable mmap will use memory cache instead.
     * */
    fun createCache(
            context: Context,
            isOnline: Boolean,
            config: FrogConfig,
            enableMMap: Boolean = true,
    ): DataCache {
        if (enableMMap) {
            try {
                return MappedDataCacheImpl(context, isOnline, config)
            } catch (e: IOException) {
                // Only IOException falls back to the memory cache; any other exception from the
                // mapped constructor propagates to the caller.
                FrogDebugLogger.error("Init mmap cache failed!") {
                    exception(e)
                }
            }
        }
        return MemoryDataCacheImpl(config)
    }
}
