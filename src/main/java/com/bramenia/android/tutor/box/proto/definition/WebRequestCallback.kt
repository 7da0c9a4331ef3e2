/*
 * Maps the WebUtilProto WRequestCallback message to and from this mutable object: a status number,
 * header strings, and a text or binary body. fromProto writes into this instance and returns it.
 * toProto builds a new message on every call, and serializeTo writes it out before reporting its
 * size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * [com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WRequestCallback]
 */
class WebRequestCallback (

    var status: Int? = null, var headers: List<String>? = null, var text: String? = null,
    var data: ByteArray? = null) : IProtoData {

    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WRequestCallback.parseFrom(input))
    }

    fun fromProto(proto: WebUtilProto.WRequestCallback): WebRequestCallback {
        // Status is set only when the message has it, so a reused instance keeps its old status if
        // the field is missing. A status that is present with value 0 is still copied.
        proto.takeIf { it.hasStatus() }?.let { status = it.status }
        proto.takeIf { it.headersCount > 0 }?.let { headers = it.headersList.toList() }
        proto.takeIf { it.hasText() }?.let { text = it.text }
        // The body bytes are copied out of the ByteString into a new array.
        proto.takeIf { it.hasData() }?.let { data = it.data.toByteArray() }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // writeTo gives no count, so the number of bytes it just produced comes from
        // serializedSize.
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WRequestCallback {
        val builder = WebUtilProto.WRequestCallback.newBuilder()
        // Null properties are skipped. An empty headers list adds nothing, exactly as null would.
        status?.let { builder.status = it }
        headers?.let { builder.addAllHeaders(it) }
        text?.let { builder.text = it }
        data?.let { builder.data = ByteString.copyFrom(it) }
        return builder.build()
    }
}
