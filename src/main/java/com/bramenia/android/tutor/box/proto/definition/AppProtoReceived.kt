/*
 * Moves a byte payload and a buffered flag between a Kotlin object and
 * WebRoomProto.AProtoReceived. The payload is held as a ByteArray here and as a protobuf
 * ByteString in the message, so each direction copies the bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppProtoReceived(
    var liveProto: ByteArray? = null,
    var buffered: Boolean? = null,
): IProtoData {
    override val typeCode = 10508

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebRoomProto.AProtoReceived.parseFrom(input))
    }

    fun toProto(): WebRoomProto.AProtoReceived {
        val builder = WebRoomProto.AProtoReceived.newBuilder()
        // ByteString.copyFrom copies the array, so later changes to liveProto do not reach the
        // built message.
        this.liveProto?.also { builder.liveProto = ByteString.copyFrom(it) }
        this.buffered?.also { builder.buffered = it }
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.AProtoReceived): AppProtoReceived {
        if(proto.hasLiveProto()) {
            // toByteArray returns a fresh array, and a present but empty payload yields an empty
            // array, not null.
            this.liveProto = proto.liveProto.toByteArray()
        }
        if(proto.hasBuffered()) {
            this.buffered = proto.buffered
        }
        return this
    }
}
