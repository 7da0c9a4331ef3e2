package com.bramenia.android.apm.catalytic

import com.bramenia.android.catalytic.PlainEntry

/**
 * Raw input handed to Catalytic; the registered units turn these into self-contained entries.
 */
data class APMCatalyticPlainEntry(
    /**
     * Request 的 url，实际是 Page View 的 url。
     */
    val url: String,
    /**
     * Page View 的状态。
     */
    val action: String,
    /**
     * Request 的 Trace Id
     */
    val traceId: String,
    /**
     * 与 Request 相关的共同 Property。
     */
    val commonProps: Map<String, String>,
    /**
     * Request 自身的 Property。
     */
    val props: Map<String, String>
) : PlainEntry
