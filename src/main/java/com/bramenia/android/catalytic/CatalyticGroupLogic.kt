package com.bramenia.android.catalytic

/**
 * 分组逻辑的定义，用于进行组合
 */
interface CatalyticGroupLogic<Plain : PlainEntry> {
    /**
     * Map每个元素到唯一 ID
     */
    fun mapKey(entry: Plain): String
}
