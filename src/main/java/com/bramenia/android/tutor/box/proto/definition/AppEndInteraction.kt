/*
 * Handles the empty WebRoomProto.AEndInteraction message as IProtoData with type code 10505. This
 * class reads and writes no fields, so every instance is interchangeable.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppEndInteraction : IProtoData {

    override val typeCode: Int = 10505

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.AEndInteraction.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        // writeTo adds no length prefix, matching parseFrom, which takes the whole stream as one
        // message.
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.AEndInteraction {
        val aEndInteraction = WebRoomProto.AEndInteraction.newBuilder().build()
        return aEndInteraction
    }

    fun fromProto(proto: WebRoomProto.AEndInteraction): AppEndInteraction {
        return this
    }
}
