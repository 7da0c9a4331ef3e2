/*
 * Converts a touch, made of a Point and a type enum, to and from WebRoomProto.Touch. The nested
 * point is handed to Point's own fromProto and toProto, while the enum is copied directly.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class Touch(var point: Point? = null, var type: WebRoomProto.Touch.Type? = null) : IProtoData {
    override val typeCode: Int = 10517

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.Touch.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.Touch): Touch {
        // A present point always replaces the current one with a new Point instead of updating the
        // old object in place.
        if (proto.hasPoint()) this.point = Point().fromProto(proto.point)
        if (proto.hasType()) this.type = proto.type
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.Touch {
        val builder = WebRoomProto.Touch.newBuilder()
        point?.let { builder.point = it.toProto() }
        type?.let { builder.type = it }
        return builder.build()
    }
}
