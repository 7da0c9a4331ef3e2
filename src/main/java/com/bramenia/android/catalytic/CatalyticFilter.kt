/*
 * Decides whether a unit accepts an entry at all.
 */
package com.bramenia.android.catalytic

/**
 * 单元的工作范围的定义，只处理符合特定条件的实体并产出结果，其余的被抛弃
 */
interface CatalyticFilter<Plain : PlainEntry> {
    fun filter(entry: Plain): Boolean
}
