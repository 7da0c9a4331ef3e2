/*
 * Holds a choice type and an opaque byte payload and converts them to and from
 * WebRoomProto.StrokeInfoChoose. parseFrom fills this instance through fromProto, and serializeTo
 * writes the message from toProto and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class StrokeInfoChoose(var type: WebRoomProto.StrokeInfoChoose.Type? = null, var payload: ByteArray? = null) : IProtoData {
    override val typeCode: Int = 10518

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.StrokeInfoChoose.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.StrokeInfoChoose): StrokeInfoChoose {
        if (proto.hasType()) this.type = proto.type
        // toByteArray returns a separate array, so later edits to payload do not touch the parsed
        // message.
        if (proto.hasPayload()) this.payload = proto.payload.toByteArray()
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.StrokeInfoChoose {
        val builder = WebRoomProto.StrokeInfoChoose.newBuilder()
        type?.let { builder.type = it }
        // copyFrom copies the bytes, so changing the array after this call does not alter the
        // built message.
        payload?.let { builder.payload = ByteString.copyFrom(it) }
        return builder.build()
    }
}
