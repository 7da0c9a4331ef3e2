/*
 * Wraps the single shape-type enum of WebRoomProto.StrokeInsertShapeType so it can be read from
 * and written to a stream through IProtoData.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class StrokeInsertShapeType(var type: WebRoomProto.StrokeInsertShapeType.Type? = null) : IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.StrokeInsertShapeType.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.StrokeInsertShapeType): StrokeInsertShapeType {
        // Fields missing from the message are skipped, so an earlier type survives parsing into a
        // reused instance.
        if (proto.hasType()) this.type = proto.type
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.StrokeInsertShapeType {
        val builder = WebRoomProto.StrokeInsertShapeType.newBuilder()
        // A null type is left unset, which gives a message with no type field; a fresh instance
        // parses that back as null.
        type?.let { builder.type = it }
        return builder.build()
    }
}
