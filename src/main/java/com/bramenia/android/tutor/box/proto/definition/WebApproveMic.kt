/*
 * Maps a mic-approval message between nullable Kotlin properties and the generated
 * WebRoomProto.WApproveMic protobuf. parseFrom decodes the stream and copies the fields in through
 * fromProto, while serializeTo builds the protobuf with toProto and writes it out. Null properties
 * stay unset on the wire.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebApproveMic(
    var micType: WebRoomProto.MicType? = null,
    var userId: Int? = null,
    var onMicStyle: WebRoomProto.OnMicStyle? = null,
) : IProtoData {

    override val typeCode: Int
        get() = 524

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WApproveMic.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Fills this same instance and returns it, so a field the proto lacks keeps its earlier value
     * instead of becoming null.
     */
    fun fromProto(proto: WebRoomProto.WApproveMic): WebApproveMic {
        if (proto.hasMicType()) {
            this.micType = proto.getMicType()
        }
        if (proto.hasUserId()) {
            this.userId = proto.getUserId()
        }
        if (proto.hasOnMicStyle()) {
            this.onMicStyle = proto.getOnMicStyle()
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // The returned count is the byte length just written.
        return proto.getSerializedSize()
    }

    fun toProto(): WebRoomProto.WApproveMic {
        val builder = WebRoomProto.WApproveMic.newBuilder()
        this.micType?.let {
            builder.setMicType(it)
        }
        this.userId?.let {
            builder.setUserId(it.toInt())
        }
        this.onMicStyle?.let {
            builder.setOnMicStyle(it)
        }
        return builder.build()
    }
}
