/*
 * Converts the audio info pair, an audio context id and a sound id, between
 * WebMediaProto.AudioInfoProto and Kotlin form.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/** reference : WebMediaProto.AudioInfoProto */
class AudioInfoProto(
    var audioContextId: String? = null,
    var soundId: String? = null,
) : IProtoData {
    /**
     * Unlike the other classes, typeCode here starts at 0 and only this class may assign it.
     * Nothing here assigns it, so it stays 0.
     */
    override var typeCode: Int = 0
        private set
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.AudioInfoProto.parseFrom(input))
    }

    fun fromProto(proto: WebMediaProto.AudioInfoProto): AudioInfoProto {
        if (proto.hasAudioContextId()) {
            audioContextId = proto.getAudioContextId()
        }
        if (proto.hasSoundId()) {
            soundId = proto.getSoundId()
        }

        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()

        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * Each id is set only when it is non-null, so a parsed message that lacks either id is rebuilt
     * without it.
     */
    fun toProto(): WebMediaProto.AudioInfoProto {
        return WebMediaProto.AudioInfoProto.newBuilder().also { builder ->
            audioContextId?.also { builder.setAudioContextId(it) }
            soundId?.also { builder.setSoundId(it) }

        }.build()
    }
}
