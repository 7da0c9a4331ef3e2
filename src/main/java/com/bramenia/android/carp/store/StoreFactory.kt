package com.bramenia.android.carp.store

import android.content.Context
import com.bramenia.android.carp.dispatcher.Store
import com.bramenia.android.carp.utils.CarpInnerLogger
import java.io.IOException

/**
 * Public API to create a store.
 *
 * If the `MappedByteBuffer` fails to initialize, this falls back to an
 * in-memory implementation of [Store] interface.
 */
object StoreFactory {

    fun createStore(
        context: Context,
        isOnline: Boolean,
        capacity: Int,
    ): Store {
        // Mapping failures surface as IOException; other exceptions still propagate.
        return try {
            CarpStore(context, isOnline, capacity)
        } catch (e: IOException) {
            // The fallback loses data on process exit and carries no seq id generator.
            CarpInMemoryStore(capacity).also {
                CarpInnerLogger.logError("Mmap cache created failed, using in-memory cache instead.")
            }
        }
    }
}
