/*
 * Carries a single nullable sound id for the WebMediaProto ring-bell message. parseFrom/fromProto
 * decode into this instance, and toProto/serializeTo encode it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class RingBellInfoProto(
        var soundId: Int? = null
) : IProtoData {

    override val typeCode: Int = 0


    /**
     * Protobuf's parseFrom(InputStream) reads to the end of the stream, so the stream should
     * contain only this message.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val protoData = WebMediaProto.RingBellInfoProto.parseFrom(input)
        return fromProto(protoData)
    }

    fun fromProto(proto: WebMediaProto.RingBellInfoProto): RingBellInfoProto {
        if (proto.hasSoundId()) {
            soundId = proto.soundId
        }
        return this
    }


    /**
     * Returns serializedSize, which matches the bytes written because writeTo adds no length
     * prefix.
     */
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebMediaProto.RingBellInfoProto {
        val builder0 = WebMediaProto.RingBellInfoProto.newBuilder()
        soundId?.let {
            builder0.soundId = it
        }
        return builder0.build()
    }
}
