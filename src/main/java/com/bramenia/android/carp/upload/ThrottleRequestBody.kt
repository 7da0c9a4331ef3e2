/*
 * Streams a fixed byte array as the request body in 4096-byte chunks. Each chunk's size is passed
 * to a Throttle, which sleeps the writing thread once limit bytes are written within interval ms.
 */
package com.bramenia.android.carp.upload

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

internal class ThrottleRequestBody(
    val data: ByteArray,
    val limit: Long,
    val interval: Long
) : RequestBody() {
    override fun contentType() = "application/x-google-protobuf".toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val sourceStream = data.inputStream().buffered()
        sourceStream.use { stream ->
            val bufferSize = 4096
            val buffer = ByteArray(bufferSize)
            val throttle = Throttle(limit, interval)
            throttle.start()
            var size = stream.read(buffer)
            while (size > 0) {
                sink.write(buffer, 0, size)
                // The sink is flushed before any sleep, so bytes already written go out instead of
                // waiting out the pause in the buffer.
                throttle.sleepIfReachLimit(size) { sink.flush() }
                size = stream.read(buffer)
            }
        }
    }
}
