/*
 * Holds the compile-time string constants used by the catalytic units. Urls gives the endpoint
 * path for each unit, Keys gives the payload property names, and Values gives the accepted strings
 * for enumerated properties. In getAPMCatalyticRequestUnits, each APMCatalyticUnit takes a Urls
 * path as its first argument. Its rule block then names Keys entries and limits some of them to
 * Values strings. Because these are const val, each use is inlined, so changing a string means
 * rebuilding every module that uses it.
 */
package com.bramenia.android.apm.catalytic.definition

object APMCatalyticConstant {
    /**
     * Each path marks one event kind. The shown request units use PERFORMANCE_NETWORK_DIAGNOSE and
     * PERFORMANCE_NETWORK_REQUEST.
     */
    object Urls {
        // snapshots
        const val PERFORMANCE_TRACK_CPU_OVERLOAD = "/event/performance/track/cpuOverload"
        const val PERFORMANCE_TRACK_IMAGE = "/event/performance/track/image"
        const val PERFORMANCE_TRACK_LAG = "/event/performance/track/lag"
        const val PERFORMANCE_TRACK_MEMORY_GROWTH = "/event/performance/track/memoryGrowth"
        const val PERFORMANCE_TRACK_OOM = "/event/performance/track/oom"
        const val PERFORMANCE_TRACK_STARTUP = "/event/performance/track/startup"
        const val PERFORMANCE_TRACK_THREAD_OVERLOAD = "/event/performance/track/threadOverload"
        const val PERFORMANCE_TRACK_TRANSACTION_TOO_LARGE = "/event/performance/track/transactionTooLarge"
        const val PERFORMANCE_TRACK_USAGE = "/event/performance/track/usage"
        const val PERFORMANCE_TRACK_PAGELOAD = "/event/performance/track/pageload"
        // network
        const val PERFORMANCE_NETWORK_DIAGNOSE = "/event/performance/network/diagnose"
        const val PERFORMANCE_NETWORK_REQUEST = "/event/performance/network/request"
    }

    /**
     * Keys are shared across events. For example, NETWORK_TYPE is optional in both the diagnose
     * unit and the request unit.
     */
    object Keys {
        const val COSTS = "costs"
        const val DURATION = "duration"
        const val EXCEPTION = "exception"
        const val PAGE = "page"
        const val REQUESTS = "requests"

        // snapshots
        const val CURRENT_MEMORY = "currentMemory"
        const val LAST_MEMORY = "lastMemory"
        const val BACKTRACE = "backtrace"
        const val THREADS = "threads"
        const val SIZE = "size"
        const val PAYLOAD = "payload"

        // network
        const val URL = "url"
        /**
         * The request unit requires only FETCH_CREATED, FETCH_START and FETCH_END. The phase marks
         * from DNS_START through RESPONSE_END are all optional there.
         */
        const val FETCH_START = "fetchStart"
        const val DNS_START = "dnsStart"
        const val DNS_END = "dnsEnd"
        const val CONNECT_START = "connectStart"
        const val CONNECT_END = "connectEnd"
        const val TLS_START = "tlsStart"
        const val TLS_END = "tlsEnd"
        const val REQUEST_START = "requestStart"
        const val REQUEST_END = "requestEnd"
        const val RESPONSE_START = "responseStart"
        const val RESPONSE_END = "responseEnd"
        const val FETCH_END = "fetchEnd"
        const val REMOTE_IP = "remoteIP"
        const val REMOTE_PORT = "remotePort"
        const val PROTOCOL = "protocol"
        const val FETCH_CREATED = "fetchCreated"
        const val METHOD = "method"
        const val STATUS_CODE = "statusCode"
        const val FETCH_TYPE = "fetchType"
        const val REQUEST_URL = "requestUrl"
        const val HOST = "host"
        const val PING = "ping"
        const val TRACERT = "tracert"
        const val LOCAL_DNS = "localDNS"
        const val LOCAL_GATEWAY = "localGateway"
        const val OPERATOR = "operator"
        const val NETWORK_TYPE = "networkType"

        // ssl
        const val TLS_PROTOCOL = "tlsProtocol"
        /**
         * TLS_SUITE and TLS_PROTOCOL are both optional in the request unit.
         */
        const val TLS_SUITE = "tlsSuite"

        // transactionTooLarge
        const val TIMESTAMP = "timestamp"
        const val ARGUMENTS_TOTAL_SIZE = "argumentsTotalSize"
        const val BUNDLE_TOTAL_SIZE = "bundleTotalSize"
        const val SAMPLE_TYPE = "sampleType"

        /**
         * RESPONSE_HEADERS is optional in the request unit.
         */
        const val RESPONSE_HEADERS = "responseHeaders"

        /**
         * The header, body and transfer byte counts are kept for each direction, and all six are
         * optional in the request unit.
         */
        const val REQUEST_HEADER_BYTES = "requestHeaderBytes"
        const val REQUEST_BODY_BYTES = "requestBodyBytes"
        const val REQUEST_BODY_TRANSFER_BYTES = "requestBodyTransferBytes"

        const val RESPONSE_HEADER_BYTES = "responseHeaderBytes"
        const val RESPONSE_BODY_BYTES = "responseBodyBytes"
        const val RESPONSE_BODY_TRANSFER_BYTES = "responseBodyTransferBytes"
    }

    /**
     * Network-type predicates accept CELLULAR, ETHERNET, OFFLINE, UNKNOWN and WIFI. Fetch-type
     * predicates accept LOAD, LOCAL, PUSH and UNKNOWN, so UNKNOWN is valid for both.
     */
    object Values {
        const val CELLULAR = "cellular"
        const val ETHERNET = "ethernet"
        const val LOAD = "load"
        const val LOCAL = "local"
        const val OFFLINE = "offline"
        const val PUSH = "push"
        const val UNKNOWN = "unknown"
        const val WIFI = "wifi"
    }

    object Actions {

    }
}
