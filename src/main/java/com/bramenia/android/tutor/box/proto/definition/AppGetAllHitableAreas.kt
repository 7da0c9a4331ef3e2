/*
 * Adapts the empty WebRoomProto.AGetAllHitableAreas message to IProtoData under type code 10500.
 * Because the class keeps no fields, parsing only decodes the stream and serializing writes a
 * message with nothing set.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppGetAllHitableAreas : IProtoData {

    override val typeCode: Int = 10500

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.AGetAllHitableAreas.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.AGetAllHitableAreas {
        val aGetAllHitableAreas = WebRoomProto.AGetAllHitableAreas.newBuilder().build()
        return aGetAllHitableAreas
    }

    fun fromProto(proto: WebRoomProto.AGetAllHitableAreas): AppGetAllHitableAreas {
        // The proto argument is unused, and returning this keeps parseFrom's result the same
        // object it was called on.
        return this
    }
}
