package com.bramenia.android.apm.observer

/**
 * 缓存满时回调
 */
internal interface OnCacheFulledListener {

    /**
     * 缓存满时调用
     */
    fun onCacheFulled()

}
