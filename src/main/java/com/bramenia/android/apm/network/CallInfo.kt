/*
 * Holds the record of one HTTP call: URL and method, status code, timestamps for each phase (DNS,
 * connect, TLS, request, response), header and body byte counts, network and TLS details, and
 * exception text. Every field except URL and method has a default of 0, null or UNKNOWN, so the
 * record can be filled in step by step; isSuccessful derives from the status code.
 */
package com.bramenia.android.apm.network

import okhttp3.Headers

/**
 * Equality and hashCode come from all constructor properties, so changing any var field changes
 * them.
 */
data class CallInfo(
    var isConnectionAcquired: Boolean = false,
    val requestUrl: String,
    val method: String,
    var stateCode: Int = 0,

    var fetchCreate: Long = 0L,
    var fetchStart: Long = 0L,
    var fetchEnd: Long = 0L,
    var operator: String? = null,
    var networkType: NetworkType = NetworkType.UNKNOWN,
    var protocol: String? = null,
    var dnsStart: Long? = null,
    var dnsEnd: Long? = null,
    var connectStart: Long? = null,
    var tlsStart: Long? = null,
    var tlsProtocol: String? = null,
    var tlsSuite: String? = null,
    var tlsEnd: Long? = null,
    var connectEnd: Long? = null,
    var remoteIP: String? = null,
    var remotePort: Long? = null,
    var requestStart: Long? = null,
    var requestEnd: Long? = null,
    var responseStart: Long? = null,
    var responseEnd: Long? = null,
    var requestHeaderBytes: Long? = null,
    var requestBodyTransferBytes: Long? = null,
    var requestBodyBytes: Long? = null,
    var responseHeaders: Headers? = null,
    var responseHeaderBytes: Long? = null,
    var responseBodyTransferBytes: Long? = null,
    var responseBodyBytes: Long? = null,

    var fetchType: String? = null,
    var exception: String? = null,
    var cTraceId: String? = null,
) {
    /**
     * True only for 2xx codes. For example, 204 is true and 304 is false, and the default
     * stateCode of 0 reads false.
     */
    val isSuccessful: Boolean
        get() = stateCode in 200..299
}
