/*
 * Throws IllegalArgumentException for a null key only when Config.isTest() returns true; otherwise
 * a null key reaches the backend unchecked.
 */
package com.bramenia.android.common.kv

import com.bramenia.android.common.configuration.Config

internal object ParamChecker {
    /**
     * 只在测试模式下检查 key 是否为 null
     */
    fun requireNonNullInDebug(key: String?) {
        if (Config.isTest() && key == null) {
            throw IllegalArgumentException("Null key is not allowed.")
        }
    }
}
