/*
 * Converts a fieldless web room message between a protobuf stream and this object, with a fixed
 * typeCode of 504.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebEndInteraction : IProtoData {
    override val typeCode: Int = 504

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WEndInteraction.parseFrom(input))
    }

    /**
     * The return value is the message's serializedSize, which matches the bytes writeTo just
     * wrote.
     */
    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebRoomProto.WEndInteraction {
        val proto = WebRoomProto.WEndInteraction.newBuilder()

        return proto.build()
    }

    /**
     * The parsed proto is ignored, and returning this lets parseFrom yield the receiver itself.
     */
    fun fromProto(proto: WebRoomProto.WEndInteraction): WebEndInteraction {
        return this
    }
}
