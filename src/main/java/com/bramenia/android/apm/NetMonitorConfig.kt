/*
 * Network monitor settings: a host blacklist and an optional response header record configuration,
 * both nullable.
 */
package com.bramenia.android.apm

import com.vallenix.tutor.common.model.BaseData

data class NetMonitorConfig(
    /**
     * 黑名单
     */
    var blacklist: List<String>? = emptyList(),
    /**
     * response header记录配置
     */
    var responseHeadersRecordConfig : ResponseHeaderRecordConfig? = null
) : BaseData()
