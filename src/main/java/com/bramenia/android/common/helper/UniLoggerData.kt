/*
 * One forwarded log report: target URL, key/value pairs, optional category.
 */
package com.bramenia.android.common.helper

data class UniLoggerData(
    // 上报地址
    val url: String,
    // 上报key/value
    val keyValues: Map<String, String>,
    // 转发项目业务标记
    val forwardCategory: String?,
)
