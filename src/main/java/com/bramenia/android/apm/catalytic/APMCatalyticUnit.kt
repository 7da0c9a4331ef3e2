/*
 * Builds one APMCatalyticSelfContainedEntry per traceId from the APMCatalyticPlainEntry records of
 * a single url. The filter keeps matching urls, groupLogic keys groups by traceId, and a group
 * closes on the "end" action. validate and aggregate share invalidGroup: a failure reason that
 * validate records for a key marks the output of the next aggregate call for that key, so the
 * group is still emitted.
 */
package com.bramenia.android.apm.catalytic

import android.util.Log

import com.bramenia.android.catalytic.CatalyticAggregator
import com.bramenia.android.catalytic.CatalyticFilter
import com.bramenia.android.catalytic.CatalyticGroupLogic
import com.bramenia.android.catalytic.CatalyticUnit

/**
 * 持有输入输出等批处理定义
 * 接收一种类型的输入，通过过滤，聚合汇总，校验的过程，输出另外一种类型的产物
 */
internal class APMCatalyticUnit(
    private val url: String,
    private val category: Int,
    private val validator: APMCatalyticValidator,
    private val extraValidator: ((url: String, list: List<APMCatalyticPlainEntry>) -> Pair<Boolean, List<String>>)? = null,
) : CatalyticUnit<APMCatalyticPlainEntry, APMCatalyticSelfContainedEntry>(
    filter = object : CatalyticFilter<APMCatalyticPlainEntry> {
        /**
         * Exact url match, so each instance only sees entries reported for its own url.
         */
        override fun filter(entry: APMCatalyticPlainEntry): Boolean {
            return entry.url == url
        }
    },
    null,
    aggregator = object : CatalyticAggregator<APMCatalyticPlainEntry, APMCatalyticSelfContainedEntry> {
        // Failure reasons keyed by group key. validate writes them, and aggregate reads and
        // removes them.
        private val invalidGroup = mutableMapOf<String, String>()

        override fun isTerminalCondition(entry: APMCatalyticPlainEntry): Boolean {
            return entry.action == ACTION_END
        }

        override fun aggregate(key: String, entryList: List<APMCatalyticPlainEntry>): APMCatalyticSelfContainedEntry {
            // 将各个阶段的commonProps合并到一起
            val commonProps = entryList.map { it.commonProps }.fold(mapOf<String, Any?>()) { p, c -> p + c }.toMutableMap()
            // 将很多action: props 打平成一层, 以action.name作为k的前缀
            val flat = entryList.map { it.action to it.props  }.fold(mutableListOf<Pair<String, Any?>>()) { p, entry ->
                val (action, props) = entry
                // Example: action "start" with props {a=1} and action "end" with {b=2} give
                // start.a=1 and end.b=2; if a key repeats, toMap keeps the later value.
                p += props.entries.map {
                    "$action.${it.key}" to it.value
                }
                p
            }.toMap()
            // Removing the key after use means a later group with the same traceId starts without
            // the old failure mark.
            if (invalidGroup.containsKey(key)) {
                commonProps[KEY_VALIDATED] = VALIDATED_FAIL
                commonProps[KEY_REASON] = invalidGroup[key] ?: ""
                Log.e("QoECatalytic", "Invalid group: $entryList, \nReason: ${invalidGroup[key]}")
                invalidGroup.remove(key)
            }

            // flat keys override commonProps keys with the same name, and every value is
            // stringified, so null becomes "null".
            return APMCatalyticSelfContainedEntry(
                url = url,
                category = category,
                props = (commonProps + flat).mapValues { it.value.toString() }
            )
        }

        override fun validate(key: String, entryList: List<APMCatalyticPlainEntry>): Boolean {
            // The plus operator passes the pair only if both validators pass and gathers both sets
            // of reasons; a null extraValidator leaves the base result as it is.
            val result = validator.validate(url, key, entryList) + extraValidator?.invoke(url, entryList)
            if (result.first) {
                return true
            } else {
                // The reasons, one per line, become the _reason value that aggregate writes.
                invalidGroup[key] = result.second.joinToString("\n")
            }
            return true // 输出1条不合法日志,不影响pipeline运行,不抛出异常
        }
    },
    groupLogic = object : CatalyticGroupLogic<APMCatalyticPlainEntry>{
        // traceId alone is enough here because the filter has already fixed the url.
        override fun mapKey(entry: APMCatalyticPlainEntry): String {
            return entry.traceId
        }
    }
){
    companion object {
        const val ACTION_END = "end"
        const val KEY_VALIDATED = "_validated"
        const val KEY_REASON = "_reason"
        const val VALIDATED_FAIL = "fail"
    }
}
