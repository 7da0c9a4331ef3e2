/*
 * Converts a play-audio callback payload between the WebMediaProto message and a mutable holder,
 * reading it from a stream in parseFrom and writing it in serializeTo, with both going through
 * fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebPlayAudioCallback(
        var soundId: String? = null
) : IProtoData
{
    override val typeCode: Int = 0

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // Fills this instance rather than creating a new one, so the object returned is the
        // receiver itself.
        return fromProto(WebMediaProto.WPlayAudioCallback.parseFrom(input))
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun fromProto(proto: WebMediaProto.WPlayAudioCallback): WebPlayAudioCallback {
        if (proto.hasSoundId()) soundId = proto.soundId
        return this
    }

    fun toProto(): WebMediaProto.WPlayAudioCallback {
        val builder = WebMediaProto.WPlayAudioCallback.newBuilder()
        soundId?.let { builder.setSoundId(it) }
        return builder.build()
    }

}
