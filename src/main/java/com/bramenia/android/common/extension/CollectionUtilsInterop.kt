package com.bramenia.android.common.extension

/**
 * 提供给 java 调用的 kotlin 方法
 */
object CollectionUtilsInterop {

    /**
     * Plain function so Java callers get a null-safe check without Kotlin extension syntax.
     */
    fun isNullOrEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }
}
