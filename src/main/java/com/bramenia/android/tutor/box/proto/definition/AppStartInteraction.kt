/*
 * Converts the start interaction message, type code 10504, which carries one optional Long
 * duration, between protobuf and Kotlin form.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/** reference : WebRoomProto.AStartInteraction */
class AppStartInteraction(
    var duration: Long? = null,
) : IProtoData {
    override val typeCode: Int = 10504
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.AStartInteraction.parseFrom(input))
    }

    fun fromProto(proto: WebRoomProto.AStartInteraction): AppStartInteraction {
        // A missing duration stays null, not 0.
        if (proto.hasDuration()) {
            duration = proto.getDuration()
        }

        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()

        // writeTo adds no length prefix, and parseFrom reads to the end of the stream, so each
        // stream must carry exactly one message.
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.AStartInteraction {
        return WebRoomProto.AStartInteraction.newBuilder().also { builder ->
            duration?.also { builder.setDuration(it) }

        }.build()
    }
}
