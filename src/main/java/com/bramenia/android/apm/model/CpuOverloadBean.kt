/*
 * Records a CPU value for a page at a timestamp with a list of ThreadInfoBean entries, all mutable
 * and defaulting to empty or zero.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class CpuOverloadBean(
    var page: String = "",
    var cpu: Float = 0f,
    var timestamp: Long = 0L,
    var threads: List<ThreadInfoBean> = listOf()
): BaseData()
