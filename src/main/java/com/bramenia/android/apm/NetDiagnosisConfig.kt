/*
 * Network diagnosis settings: trigger count, ping cap and a host whitelist, all mutable and
 * defaulting to DefaultConfig values or an empty list.
 */
package com.bramenia.android.apm

import com.bramenia.android.apm.constant.DefaultConfig
import com.vallenix.tutor.common.model.BaseData

data class NetDiagnosisConfig(
    /**
     * 触发阈值, 默认 10
     */
    var triggerThreshold: Int = DefaultConfig.DIAGNOSIS_THRESHOLD,
    /**
     * 最大 PING 次数,默认 5
     */
    var maxPingCount: Int = DefaultConfig.MAX_PING_COUNT,
    /**
     * 白名单
     */
    var whitelist: List<String>? = emptyList()
) : BaseData()
