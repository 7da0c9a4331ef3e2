/*
 * Decides when a group is complete, checks the whole group and merges it into one result.
 */
package com.bramenia.android.catalytic

/**
 * 聚合逻辑的定义，将多个 Plain 合并为一个 SelfContained
 */
interface CatalyticAggregator<Plain : PlainEntry, SelfContained : SelfContainedEntry> {
    fun validate(key: String, entries: List<Plain>): Boolean
    fun aggregate(key: String, entries: List<Plain>): SelfContained?

    fun isTerminalCondition(entry: Plain): Boolean
}
