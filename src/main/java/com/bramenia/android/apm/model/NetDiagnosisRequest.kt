/*
 * Holds a URL, a cTraceId and an exception text, all required strings.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class NetDiagnosisRequest(
    val url: String,
    val cTraceId: String,
    val exception: String,
) : BaseData()
