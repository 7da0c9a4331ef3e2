/*
 * Pairs a thread's name and CPU value with its stack trace, held as a list of strings.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData
import com.google.gson.annotations.SerializedName

/**
 * Gson writes these fields under the short keys n, c and t.
 */
data class ThreadInfoBean(
    @SerializedName("n") var threadName: String = "",
    @SerializedName("c") var cpu: Float = 0F,
    @SerializedName("t") var stacktrace: List<String> = emptyList()
) : BaseData()
