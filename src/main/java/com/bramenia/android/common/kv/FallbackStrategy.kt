/*
 * Read once by TutorKV.init; true selects SharedPreferences over MMKV.
 */
package com.bramenia.android.common.kv

interface FallbackStrategy {
    fun shouldFallback(): Boolean

    companion object {
        val NO_FALLBACK = object : FallbackStrategy {
            override fun shouldFallback() = false
        }
    }
}
