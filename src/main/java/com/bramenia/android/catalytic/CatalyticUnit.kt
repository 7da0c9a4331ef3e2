/*
 * Buffers accepted entries in lists keyed by group and turns a group into one result when its
 * terminal entry arrives. catalyze applies the filter, the group-count guard, the per-entry
 * validators, grouping and then the terminal check, in that order. Every path except a successful
 * aggregate returns null.
 */
package com.bramenia.android.catalytic

import android.util.Log

/**
 * 工作单元的定义。它定义了一个执行动作，根据传入的同一条件分配给同一个缓存。
 *
 * @param filter 当前 Unit 的接受器，决定其是否接受一个输入
 * @param validators 验证器列表
 * @param groupLogic 分组逻辑，决定输入如何分配给缓存
 * @param onValidateFailed 验证失败回调
 * @param onAggregateValidateFailed 聚合时验证失败回调
 */
open class CatalyticUnit<Plain : PlainEntry, SelfContained : SelfContainedEntry>(
    internal val filter: CatalyticFilter<Plain>,
    private val validators: List<CatalyticValidator<Plain>>?,
    private val groupLogic: CatalyticGroupLogic<Plain>,
    private val aggregator: CatalyticAggregator<Plain, SelfContained>,
    private val onValidateFailed: ((Plain) -> Unit)? = null,
    private val onAggregateValidateFailed: ((List<Plain>) -> Unit)? = null,
    private val maxGroupThreshold: Int = 500
) {
    /**
     * Open groups keyed by groupLogic.mapKey; a list stays here until its terminal entry arrives
     * or the cache is cleared.
     */
    private val cache: MutableMap<String, MutableList<Plain>> = mutableMapOf()


    internal fun catalyze(entry: Plain): SelfContained? {
        if (!filter.filter(entry)) {
            return null
        }
        // 基础设施检查代码
        if (cache.keys.size > maxGroupThreshold) {
            Log.e(
                "Catalytic",
                "More than $maxGroupThreshold groups of entries is remained in ${this.javaClass.canonicalName}, force clean these."
            )
            // The count is checked before the entry is added. With the default of 500, once 501
            // groups are open, the next accepted entry clears every group and is itself dropped.
            cache.clear()
            return null
        }

        // 执行单个验证
        if (validators?.any { !it.validate(entry) } == true) {
            onValidateFailed?.invoke(entry)
            return null
        }
        // 基础设施执行分组
        val key = groupLogic.mapKey(entry)
        val list = cache.getOrPut(key, { mutableListOf() })
        list.add(entry)
        // 当终止条件到来时，执行聚合和聚合验证
        if (aggregator.isTerminalCondition(entry)) {
            // The group is removed before validation, so a group that fails is discarded rather
            // than kept waiting for more entries.
            cache.remove(key)
            if (!aggregator.validate(key, list)) {
                onAggregateValidateFailed?.invoke(list)
                return null
            }
            return aggregator.aggregate(key, list)
        }

        return null
    }
}
