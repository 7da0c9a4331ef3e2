/*
 * Maps the WebUtilProto WRequest message to and from this mutable object: url, method, header
 * strings, a text or binary body, and a response type. Incoming bytes go through parseFrom, then
 * fromProto, which fills fields in place. Outgoing data goes through toProto, then serializeTo,
 * which returns the size of what it wrote.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * [com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WRequest]
 */
class WebRequest (

    var url: String? = null, var method: String? = null, var headers: List<String>? = null,
    var text: String? = null, var data: ByteArray? = null, var responseType: String? = null) :
    IProtoData {

    override val typeCode: Int
        get() = 9003

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WRequest.parseFrom(input))
    }

    fun fromProto(proto: WebUtilProto.WRequest): WebRequest {
        proto.takeIf { it.hasUrl() }?.let { url = it.url }
        proto.takeIf { it.hasMethod() }?.let { method = it.method }
        // Headers are copied into a new list only when at least one is present. With zero headers,
        // the property keeps its old value, usually null.
        proto.takeIf { it.headersCount > 0 }?.let { headers = it.headersList.toList() }
        proto.takeIf { it.hasText() }?.let { text = it.text }
        // toByteArray copies the ByteString contents, so the array held here is separate from the
        // parsed message.
        proto.takeIf { it.hasData() }?.let { data = it.data.toByteArray() }
        proto.takeIf { it.hasResponseType() }?.let { responseType = it.responseType }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WRequest {
        val builder = WebUtilProto.WRequest.newBuilder()
        // Each null property is skipped, which leaves that field absent from the message.
        url?.let { builder.url = it }
        method?.let { builder.method = it }
        headers?.let { builder.addAllHeaders(it) }
        text?.let { builder.text = it }
        // copyFrom takes a copy of the array, so changing data after this call does not alter the
        // built message.
        data?.let { builder.data = ByteString.copyFrom(it) }
        responseType?.let { builder.responseType = it }
        return builder.build()
    }
}
