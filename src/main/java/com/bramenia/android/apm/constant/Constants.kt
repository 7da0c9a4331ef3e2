/*
 * Shared string constants for performance monitoring: the event ID paths reported for each tracked
 * problem, a logger base path, the keys used in event payloads, and short event type codes.
 */
package com.bramenia.android.apm.constant

object Constants {

    /**
     * Event IDs are path-like strings, all under /event/performance/track, with one ID per tracked
     * condition.
     */
    object CarpEventID {
        const val TRACK_CPU_OVERLOAD = "/event/performance/track/cpuOverload"
        const val TRACK_TRANSACTION_TOO_LARGE = "/event/performance/track/TransactionTooLarge"
        const val TRACK_LAG = "/event/performance/track/lag"
        const val TRACK_OOM = "/event/performance/track/oom"
        const val TRACK_THREAD_OVERLOAD = "/event/performance/track/threadOverload"
        const val TRACK_FD_OVERLOAD = "/event/performance/track/fdOverload"
        const val TRACK_PAGE_LOAD = "/event/performance/track/pageload"
        const val TRACK_IMAGE = "/event/performance/track/image"
        const val TRACK_SAMPLE = "/event/performance/track/usage"
        const val TRACK_STARTUP = "/event/performance/track/startup"
    }

    object Logger {

        object Path {
            const val BASE = "/apm"
        }
    }

    /**
     * Payload field names; several keys of the same payload have to stay consistent with one
     * another.
     */
    object Keys {

        const val SDK_TYPE = "sdkType"
        const val THROWABLE = "throwable"
        const val URL = "url"
        const val PAYLOAD = "payload"
        const val SIZE = "size"
        const val MESSAGE = "message"
        const val BACKTRACE = "backtrace"
        const val DURATION = "duration"
        const val BACKTRACE_COUNT = "backtraceCount"
        const val PAGE = "page"
        const val TIMESTAMP = "timestamp"
        const val FDS_CURRENT = "currentFds"
        const val FDS_MAX = "maxFds"
        const val CPU = "cpu"
        const val COSTS = "costs"
        const val THREADS = "threads"
    }

    /**
     * LagEvent returns the literal "lag", which matches LAG here.
     */
    object EventType {
        const val CPU = "cpu"
        const val LAG = "lag"
        const val MEM = "mem"
        const val FPS = "fps"
    }
}
