/*
 * Holds an optional nested RoomState and maps it to the single roomState field of
 * WGetRoomStateCallback, type code 0; conversion of the nested value is delegated to RoomState's
 * own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetRoomStateCallback(
    var roomState: RoomState? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WGetRoomStateCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.WGetRoomStateCallback): WebGetRoomStateCallback {
        if (proto.hasRoomState()) {
            // Builds a new RoomState from the nested message instead of updating the existing one;
            // when the field is absent, the current roomState stays.
            this.roomState = RoomState().fromProto(proto.roomState)
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WGetRoomStateCallback {
        val builder = WebRoomProto.WGetRoomStateCallback.newBuilder()

        // The !! is reached only after takeIf has seen a non-null roomState; a null roomState
        // omits the field entirely.
        builder.takeIf { roomState != null }?.setRoomState(roomState!!.toProto())

        return builder.build()
    }
}
