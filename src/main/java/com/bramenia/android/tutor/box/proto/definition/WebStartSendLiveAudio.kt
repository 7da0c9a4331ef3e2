/*
 * Carries a live-audio-send start message that has no fields, so its protobuf round trip only
 * checks the message shape and writes an empty body.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStartSendLiveAudio() : IProtoData {
    override val typeCode: Int
        get() = 10

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStartSendLiveAudio.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * The count returned is the message's serializedSize, which is zero here because the built
     * message sets no fields.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WStartSendLiveAudio {
        val builder = WebSpeakingProto.WStartSendLiveAudio.newBuilder()
        return builder.build()
    }

    /**
     * The parsed message is ignored and the receiver is returned unchanged.
     */
    fun fromProto(proto: WebSpeakingProto.WStartSendLiveAudio): WebStartSendLiveAudio {
        return this
    }
}
