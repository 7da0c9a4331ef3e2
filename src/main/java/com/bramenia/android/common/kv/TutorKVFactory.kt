/*
 * Builds and caches one store per name.
 */
package com.bramenia.android.common.kv

internal object TutorKVFactory {

    private val cache = mutableMapOf<String, TutorKV>()

    /**
     * Synchronized so concurrent callers share one instance per name. encryptionKey counts only on
     * creation: a later call with another key gets the cached store.
     */
    @Synchronized
    fun get(name: String, fallback: Boolean, encryptionKey: String?): TutorKV {
        var kv = cache[name]
        if (!verifyFallback(kv, fallback)) {
            cache.clear()
            kv = null
        }
        if (kv == null) {
            kv = createTutorKV(name, fallback, encryptionKey)
            cache[name] = kv
        }
        return kv
    }

    private fun createTutorKV(name: String, shouldFallback: Boolean, encryptionKey: String?): TutorKV {
        return if (shouldFallback) TutorKVImplSP(name) else TutorKVImplMMKV(name, encryptionKey)
    }

    private fun verifyFallback(kv: TutorKV?, shouldFallback: Boolean): Boolean {
        if (kv == null) {
            return true
        }
        // A mismatch, such as a cached MMKV store while fallback is now true, empties the cache.
        return (kv is TutorKVImplMMKV) == !shouldFallback
    }

}
