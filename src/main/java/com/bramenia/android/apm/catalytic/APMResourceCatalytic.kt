/*
 * Same facade as the request one but for resource logging, backed by a separate APMCatalytic
 * instance.
 */
package com.bramenia.android.apm.catalytic

object APMResourceCatalytic {
    private val apmCatalytic = APMCatalytic()

    @JvmStatic
    fun init(productId: Int, category: Int, appVersion: String) {
        apmCatalytic.init(productId, category, appVersion)
    }

    object Logger {
        @JvmStatic
        @JvmOverloads
        fun log(url: String, action: String, traceId: String, props: Map<String, String> = emptyMap(), actionProps: Map<String, String> = emptyMap()) {
            apmCatalytic.log(url, action, traceId, props, actionProps)
        }

        @JvmStatic
        @JvmOverloads
        fun singleLog(url: String, props: Map<String, String> = emptyMap()) {
            // Single-shot logging: records one action named `end` with an empty trace id and no
            // action props.
            log(url, "end", traceId = "", props = props)
        }
    }
}
