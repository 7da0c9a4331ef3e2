/*
 * Converts a mic-cancel request between two nullable properties, micType and userId, and the
 * WebRoomProto.WCancelMic protobuf. parseFrom feeds fromProto, and serializeTo writes what toProto
 * builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCancelMic(
    var micType: WebRoomProto.MicType? = null,
    var userId: Int? = null,
) : IProtoData {

    override val typeCode: Int
        get() = 525

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WCancelMic.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Copies only the fields the proto reports as present and returns this, so parsing into a
     * reused object can leave stale values behind.
     */
    fun fromProto(proto: WebRoomProto.WCancelMic): WebCancelMic {
        if (proto.hasMicType()) {
            this.micType = proto.getMicType()
        }
        if (proto.hasUserId()) {
            this.userId = proto.getUserId()
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // Size of the bytes just written, without any length prefix.
        return proto.getSerializedSize()
    }

    fun toProto(): WebRoomProto.WCancelMic {
        val builder = WebRoomProto.WCancelMic.newBuilder()
        this.micType?.let {
            builder.setMicType(it)
        }
        this.userId?.let {
            builder.setUserId(it.toInt())
        }
        return builder.build()
    }
}
