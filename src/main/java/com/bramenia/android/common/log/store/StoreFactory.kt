/*
 * Prefers the memory-mapped file store and falls back to a heap store of the same capacity when
 * mapping fails. The heap store loses its buffered logs when the process ends.
 */
package com.bramenia.android.common.log.store

import android.content.Context
import com.bramenia.android.common.log.DefaultConfig
import com.bramenia.android.common.log.dispatch.Store
import com.bramenia.android.common.log.utils.InnerLogger
import java.io.IOException

object StoreFactory {
    fun createStore(context: Context, isOnline: Boolean, capacity: Int = DefaultConfig.cacheCapacity): Store {
        return try {
            CommonLogStore(context, isOnline, capacity)
        } catch (e: IOException) {
            CommonLogInMemoryStore(capacity).also {
                InnerLogger.logError("Mmap cache created failed, using in-memory cache instead.")
            }
        }
    }
}
