/*
 * Holds the key name used for the trace id shared within a page load.
 */
package com.bramenia.android.apm.catalytic

internal object APMCatalyticExtraConstants {
    /**
     * 同一个页面加载的请求之间会有相同的 Trace Id
     */
    const val TRACE_ID = "traceId"
}
