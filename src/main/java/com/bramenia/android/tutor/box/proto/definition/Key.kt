/*
 * Carries a key name and a subscribe flag for a room-state request, converting between nullable
 * fields and the protobuf message; parseFrom and serializeTo both go through the fromProto/toProto
 * pair.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class Key(
        var key: String? = null,
        var subscribe: Boolean? = null
) : IProtoData {
    override val typeCode = 0

    override fun parseFrom(input: InputStream): IProtoData =
            fromProto(WebRoomProto.WGetRoomState.Key.parseFrom(input))

    /**
     * Writes the message with no length prefix and returns its byte count, so a caller that packs
     * several messages onto one stream must frame them itself.
     */
    override fun serializeTo(output: OutputStream): Int =
            toProto().let {
                it.writeTo(output)
                it.serializedSize
            }

    fun fromProto(proto: WebRoomProto.WGetRoomState.Key): Key = apply {
        if(proto.hasKey()) {
            key = proto.key
        }

        if(proto.hasSubscribe()) {
            subscribe = proto.subscribe
        }

    }

    fun toProto(): WebRoomProto.WGetRoomState.Key = WebRoomProto.WGetRoomState.Key.newBuilder().also { builder ->
        key?.let {
            builder.key = it
        }

        subscribe?.let {
            builder.subscribe = it
        }

    }.build()
}
