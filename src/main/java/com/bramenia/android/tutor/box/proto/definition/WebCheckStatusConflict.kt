/*
 * Represents the WebRoomProto.WCheckStatusConflict message, which has no fields, under typeCode
 * 514. Its conversion methods carry no data, so the instance itself is the whole signal.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCheckStatusConflict : IProtoData {
    override val typeCode: Int = 514

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WCheckStatusConflict.parseFrom(input)
        return this.fromProto(proto)
    }

    /**
     * The empty message encodes to zero bytes, so this writes nothing and returns 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WCheckStatusConflict {
        return WebRoomProto.WCheckStatusConflict.newBuilder().build()
    }

    /**
     * The parsed message has no fields to copy, so it is ignored, though parseFrom still throws on
     * malformed input before reaching here.
     */
    fun fromProto(proto: WebRoomProto.WCheckStatusConflict): WebCheckStatusConflict {
        return this
    }
}
