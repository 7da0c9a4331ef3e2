/*
 * Maps a screenshot callback carrying optional content and request-id strings to and from its
 * protobuf message. Stream parsing is routed through fromProto and stream writing through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class WebScreenShotCallback(
    var content: String? = null,
    var requestId: String? = null
) : IProtoData {
    override val typeCode: Int = 9005

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.WScreenShotCallback.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Mutates and returns this same instance, and each field is copied only when the message
     * reports it present.
     */
    fun fromProto(proto: WebUtilProto.WScreenShotCallback): WebScreenShotCallback {
        proto.takeIf { it.hasContent() }?.let { content = it.content }
        proto.takeIf { it.hasRequestId() }?.let { requestId = it.requestId }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WScreenShotCallback {
        val builder = WebUtilProto.WScreenShotCallback.newBuilder()
        // Null fields are never set on the builder, so the built message reports them as absent.
        content?.let { builder.content = it }
        requestId?.let { builder.requestId = it }
        return builder.build()
    }


}
