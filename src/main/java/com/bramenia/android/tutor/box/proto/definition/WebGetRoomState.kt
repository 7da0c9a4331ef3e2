/*
 * Converts a list of Key objects to and from the WGetRoomState message, type code 519, delegating
 * each element's conversion to Key's own toProto and fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetRoomState(
    var keys: List<Key>? = null
) : IProtoData {
    override val typeCode: Int
        get() = 519
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WGetRoomState.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.WGetRoomState): WebGetRoomState {
        if (proto.keysCount > 0) {
            // Each element gets a fresh Key filled from its message, in message order; with zero
            // keys the property is left untouched.
            this.keys = proto.keysList?.map { Key().fromProto(it) }
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WGetRoomState {
        val builder = WebRoomProto.WGetRoomState.newBuilder()

        // Runs only when keys is non-null, so the inner safe call always sees a list; an empty
        // list adds nothing.
        builder.takeIf { keys != null }?.addAllKeys(keys?.map { it.toProto() })

        return builder.build()
    }
}
