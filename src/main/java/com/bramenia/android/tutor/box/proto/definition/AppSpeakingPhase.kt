/*
 * Carries a single phase value for the speaking flow, type code 10002, converting it to and from
 * WebSpeakingProto.ASpeakingPhase.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/** reference : WebSpeakingProto.ASpeakingPhase */
class AppSpeakingPhase(
    var type: WebSpeakingProto.ASpeakingPhase.PhaseType? = null,
) : IProtoData {
    override val typeCode: Int = 10002
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.ASpeakingPhase.parseFrom(input))
    }

    fun fromProto(proto: WebSpeakingProto.ASpeakingPhase): AppSpeakingPhase {
        // When the parsed message has no type, type keeps whatever value this instance already
        // held, because fromProto writes into the receiver rather than into a new object.
        if (proto.hasType()) {
            type = proto.getType()
        }

        return this
    }


    /**
     * Returns the number of bytes written, which is the size of this message alone.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()

        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.ASpeakingPhase {
        return WebSpeakingProto.ASpeakingPhase.newBuilder().also { builder ->
            type?.also { builder.setType(it) }

        }.build()
    }
}
