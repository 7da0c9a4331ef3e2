/*
 * Loads Typefaces from assets through a process-wide LRU cache of 20 entries keyed by asset name.
 * A failed load is logged and returns null, and nothing is cached for it, so the next call
 * retries.
 */
package com.bramenia.android.common.extension

import android.content.res.AssetManager
import android.graphics.Typeface
import androidx.collection.LruCache
import com.bramenia.android.uni.logger.InfraLogger

private const val CACHE_SIZE = 20
private val cachedTypefaces = LruCache<String, Typeface>(CACHE_SIZE)

fun AssetManager.createTypefaceWithCache(fontName: String): Typeface? {
    cachedTypefaces[fontName]?.let { return it }
    return try {
        Typeface.createFromAsset(this, fontName).apply {
            cachedTypefaces.put(fontName, this)
        }
    } catch (e: RuntimeException) {
        InfraLogger.error("/infraComposed/createTypeface/error") {
            exception(e)
        }
        null
    }
}
