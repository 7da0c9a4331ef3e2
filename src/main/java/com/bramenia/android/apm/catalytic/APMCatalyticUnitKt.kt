/*
 * Provides a catch-all unit that accepts every entry, and a plus operator that merges validation
 * results. The fallback groups entries by url plus traceId and closes a group on the "end" action.
 * It skips validation and flattens props the same way APMCatalyticUnit does, but adds no failure
 * marking and uses a fixed category.
 */
@file:JvmName("APMCatalyticUnitKt")

package com.bramenia.android.apm.catalytic

import com.bramenia.android.catalytic.CatalyticAggregator
import com.bramenia.android.catalytic.CatalyticFilter
import com.bramenia.android.catalytic.CatalyticGroupLogic
import com.bramenia.android.catalytic.CatalyticUnit

private const val TAG = "QoECatalytic"

/**
 * 兜底方案,任何业务的entry都会流到兜底方案,类似某些shell的*
 */
val FallbackQoECatalyticUnit = CatalyticUnit<APMCatalyticPlainEntry, APMCatalyticSelfContainedEntry>(
    filter = object : CatalyticFilter<APMCatalyticPlainEntry> {
        // Accepts every entry regardless of url or action.
        override fun filter(entry: APMCatalyticPlainEntry): Boolean {
            return true
        }
    },
    null,
    aggregator = object : CatalyticAggregator<APMCatalyticPlainEntry, APMCatalyticSelfContainedEntry> {

        override fun isTerminalCondition(entry: APMCatalyticPlainEntry): Boolean {
            return entry.action == APMCatalyticUnit.ACTION_END
        }

        // Later commonProps override earlier ones, and action-prefixed props override commonProps
        // with the same key.
        override fun aggregate(key: String, entryList: List<APMCatalyticPlainEntry>): APMCatalyticSelfContainedEntry {
            // 将各个阶段的commonProps合并到一起
            val commonProps = entryList.map { it.commonProps }.fold(mapOf<String, Any?>()) { p, c -> p + c }.toMutableMap()
            // 将很多action: props 打平成一层, 以action.name作为k的前缀
            val flat = entryList.map { it.action to it.props  }.fold(mutableListOf<Pair<String, Any?>>()) { p, entry ->
                val (action, props) = entry
                p += props.entries.map {
                    "$action.${it.key}" to it.value
                }
                p
            }.toMap()
            // The url comes from the first entry of the group, and the category is always 1 for
            // fallback output.
            return APMCatalyticSelfContainedEntry(
                url = entryList[0].url,
                props = (commonProps + flat).mapValues { it.value.toString() },
                category = 1
            )
        }

        override fun validate(key: String, entryList: List<APMCatalyticPlainEntry>): Boolean {
            return true // 兜底方案不做校验,不影响pipeline运行
        }
    },
    groupLogic = object : CatalyticGroupLogic<APMCatalyticPlainEntry>{
        // Joined without a separator: url "a/b" and traceId "42" give the key "a/b42".
        override fun mapKey(entry: APMCatalyticPlainEntry): String {
            return entry.url + entry.traceId
        }
    }
)

/**
 * Example: (true, [x]) + (false, [y]) gives (false, [x, y]). The other reasons are appended into
 * the receiver's own list, which must be a MutableList at runtime.
 */
internal operator fun Pair<Boolean, List<String>>.plus(other: Pair<Boolean, List<String>>?): Pair<Boolean, List<String>> {
    // A null result, such as an absent extra validator, returns the receiver unchanged.
    if (other == null) return this
    // 合并校验结果,原因追加到当前列表中
    return Pair(first && other.first, (second as MutableList).also { it.addAll(other.second) })
}
