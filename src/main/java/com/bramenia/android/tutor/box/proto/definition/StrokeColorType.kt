/*
 * Converts a pen colour between a nullable Kotlin property and the WebRoomProto.StrokeColorType
 * message, so it can be read from or written to a byte stream through IProtoData.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class StrokeColorType(var penColor: Int? = null) : IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.StrokeColorType.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.StrokeColorType): StrokeColorType {
        // When the field is absent, penColor keeps its old value, so a reused instance keeps its
        // previous colour.
        if (proto.hasPenColor()) this.penColor = proto.penColor
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.StrokeColorType {
        val builder = WebRoomProto.StrokeColorType.newBuilder()
        penColor?.let { builder.penColor = it }
        return builder.build()
    }
}
