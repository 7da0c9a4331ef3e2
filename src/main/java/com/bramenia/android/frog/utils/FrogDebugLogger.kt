/*
 * Gates SDK debug output behind a switch set by config and passes the text to the chosen ILogger.
 * Each info, warning or error call goes through log, which returns at once when disabled.
 * Otherwise it runs the caller's block on a fresh Builder that gathers readable frog records and
 * stack traces. It then writes the message and those details joined by a newline. The URL filter
 * and the detail flag are read from the object while the builder's methods run, so they apply to
 * the next log call after config.
 */
package com.bramenia.android.frog.utils

import android.util.Log
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.proto.FrogProto

/**
 * A Debug Logger
 */
internal object FrogDebugLogger {

    private var enabled = false
    private var showDetails = false
    private var filterUrls: List<String>? = null

    private var delegate: ILogger = DefaultLogger()

    fun config(
        enabled: Boolean, showDetails: Boolean = false, filterUrls: List<String>? = null,
        delegate: ILogger? = null
    ) {
        this.enabled = enabled
        this.showDetails = showDetails
        this.filterUrls = filterUrls
        // A null delegate keeps the current one, which starts as the logcat logger.
        this.delegate = delegate ?: this.delegate
    }

    internal fun info(message: String, block: (Builder.() -> Unit)? = null) {
        log(delegate::info, message, block)
    }

    internal fun warning(message: String, block: (Builder.() -> Unit)? = null) {
        log(delegate::warning, message, block)
    }

    internal fun error(message: String, block: (Builder.() -> Unit)? = null) {
        log(delegate::error, message, block)
    }

    private fun log(logMethod: (String) -> Unit, message: String, block: (Builder.() -> Unit)?) {
        if (!enabled) return
        val (skip, details) = run {
            if (block == null) return@run false to null
            val builder = Builder()
            builder.block()
            builder.build()
        }
        // Skip is true when the block asked for data but the URL filter dropped all of it; the
        // whole message is then suppressed, even if an exception was added.
        if (skip) return
        logMethod(listOfNotNull(message, details).joinToString("\n"))
    }

    class Builder {
        private var withData = false
        private var dataTb: StringBuilder? = null
        private var exceptionTb: StringBuilder? = null

        fun data(data: FrogData) {
            withData = true
            // A null filter lets every URL through, while an empty list rejects all of them.
            filterUrls?.let { urls ->
                if (!urls.contains(data.url)) return
            }
            ensureDataTb().append(toReadable(data.toFrogProto())).append("\n")
        }

        fun proto(proto: FrogProto.Frog) {
            withData = true
            filterUrls?.let { urls ->
                if (!urls.contains(proto.url)) return
            }
            ensureDataTb().append(toReadable(proto)).append("\n")
        }

        fun packet(packet: FrogPacket) {
            withData = true
            // The packet bytes are parsed as a BatchFrog; a parse failure is thrown out of the
            // block to the caller of info, warning or error.
            val protoList = FrogProto.BatchFrog.parseFrom(packet.data).frogsList
            val filtered = protoList.filter { frog ->
                filterUrls?.contains(frog.url) ?: true
            }
            if (filtered.isEmpty()) return
            ensureDataTb().append(filtered.joinToString("\n") { frog ->
                toReadable(frog)
            }).append("\n")
        }

        private fun ensureDataTb(): StringBuilder {
            return dataTb ?: StringBuilder().apply { dataTb = this }
        }

        private fun toReadable(frog: FrogProto.Frog): String {
            return if (!showDetails) {
                "url: ${frog.url}, seq_id: ${frog.seqId}"
            } else {
                // The printed map keeps insertion order, and a custom extend key equal to an
                // earlier key such as url replaces that entry.
                mutableMapOf<String, String>().apply {
                    put("timestamp", "${frog.timestamp}")
                    put("seq_id", "${frog.seqId}")
                    put("url", frog.url)
                    put("event_id", "${frog.eventId}")
                    if (frog.hasUserId()) put("user_id", "${frog.userId}")
                    if (frog.hasRefPage()) put("ref_page", frog.refPage)
                    if (frog.hasDuration()) put("duration", "${frog.duration}")
                    if (frog.hasKeyFrom()) put("key_from", frog.keyFrom)
                    if (frog.sessionIdCount > 0) {
                        put("session_id", frog.sessionIdList.joinToString(",", "[", "]") {
                            "${it.name}=${it.value}"
                        })
                    }
                    frog.customExtendList.forEach { put(it.key, it.value) }
                }.toString()
            }
        }

        fun exception(e: Throwable) {
            ensureExceptionTb().append(Log.getStackTraceString(e)).append("\n")
        }

        private fun ensureExceptionTb(): StringBuilder {
            return exceptionTb ?: StringBuilder().apply { exceptionTb = this }
        }

        fun build(): Pair<Boolean, String> {
            return (withData && dataTb == null) to listOfNotNull(dataTb, exceptionTb).joinToString("")
        }

    }
}
