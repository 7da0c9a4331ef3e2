package com.bramenia.android.frog

import com.bramenia.android.frog.model.FrogData

/**
 * Frog 拦截器
 */
interface FrogInterceptor {
    /**
     * 最后一次拦截修改的机会
     */
    fun intercept(data: FrogData): FrogData? {
        // The default returns the input unchanged, so implementers override only the hooks they
        // need.
        return data
    }
    /**
     * 拦截埋点, 例如: 埋点广播转发
     */
    fun forward(data: FrogData) {
        // no-op
    }
}
