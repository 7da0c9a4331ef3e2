/*
 * Wraps an optional room info string in a WGetRoomInfoCallback message with type code 0; fromProto
 * and toProto convert between the nullable property and the message field, and parseFrom and
 * serializeTo apply them to streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetRoomInfoCallback(
    var roomInfo: String? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WGetRoomInfoCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.WGetRoomInfoCallback): WebGetRoomInfoCallback {
        // The field is read only when hasRoomInfo() reports it set, so an absent field keeps the
        // current value rather than clearing it.
        if (proto.hasRoomInfo()) {
            this.roomInfo = proto.roomInfo.toString()
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WGetRoomInfoCallback {
        val builder = WebRoomProto.WGetRoomInfoCallback.newBuilder()

        // A null roomInfo leaves the field unset, which the receiving fromProto treats as absent.
        builder.takeIf { roomInfo != null }?.setRoomInfo(roomInfo!!)

        return builder.build()
    }
}
