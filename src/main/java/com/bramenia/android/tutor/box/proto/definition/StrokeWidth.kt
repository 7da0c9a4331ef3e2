/*
 * Carries an optional stroke width as a Float and converts it to and from
 * WebRoomProto.StrokeWidth. parseFrom and serializeTo are thin wrappers around fromProto and
 * toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class StrokeWidth(var width: Float? = null) : IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.StrokeWidth.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.StrokeWidth): StrokeWidth {
        if (proto.hasWidth()) this.width = proto.width
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // Returns the encoded size in bytes; for example, it is 0 when width is null, because an
        // empty message writes nothing.
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.StrokeWidth {
        val builder = WebRoomProto.StrokeWidth.newBuilder()
        width?.let { builder.width = it }
        return builder.build()
    }
}
