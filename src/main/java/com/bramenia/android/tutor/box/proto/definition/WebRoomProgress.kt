/*
 * Represents a room progress request that carries no fields, so its message is always empty.
 * serializeTo writes the empty message and returns its size. parseFrom still decodes the stream,
 * which throws on malformed bytes, but copies nothing and returns this instance unchanged.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebRoomProgress : IProtoData {
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WRoomProgress.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val msg = toProto()
        msg.writeTo(output)
        return msg.serializedSize
    }

    override val typeCode: Int
        get() = 511

    fun toProto(): WebRoomProto.WRoomProgress {
        val builder = WebRoomProto.WRoomProgress.newBuilder()
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.WRoomProgress): WebRoomProgress {
        return this
    }
}
