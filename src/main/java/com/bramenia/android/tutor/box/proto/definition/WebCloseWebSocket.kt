/*
 * Represents a WCloseWebSocket protobuf message with no fields, so only its presence matters.
 * parseFrom still decodes the stream, which surfaces malformed input as an IOException, but
 * fromProto ignores the parsed message and returns this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebCloseWebSocket : IProtoData {
    override val typeCode: Int
        get() = 5

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.WCloseWebSocket.parseFrom(input))
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    /**
     * With nothing set, the built message is empty and serializeTo reports a size of zero.
     */
    fun toProto(): WebSpeakingProto.WCloseWebSocket = WebSpeakingProto.WCloseWebSocket.newBuilder().build()

    fun fromProto(proto: WebSpeakingProto.WCloseWebSocket) = this
}
