/*
 * Maps a set-audio-volume request (nested audio info plus an optional double volume) to and from
 * its protobuf message. The nested info round-trips through AudioInfoProto's fromProto and
 * toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class WebSetAudioVolume(
    var info: AudioInfoProto? = null,
    var volume: Double? = null
) : IProtoData {
    override val typeCode: Int = 315

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WSetAudioVolume.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WSetAudioVolume): WebSetAudioVolume {
        proto.takeIf { it.hasInfo() }?.let { this.info = AudioInfoProto().fromProto(it.info) }
        // Volume is copied as received, with no range check or clamping here.
        proto.takeIf { it.hasVolume() }?.let { volume = it.volume }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WSetAudioVolume {
        val builder = WebMediaProto.WSetAudioVolume.newBuilder()
        // Info is converted to its protobuf form only when non-null; otherwise the field stays
        // unset.
        info?.let { builder.info = it.toProto() }
        volume?.let { builder.volume = it }
        return builder.build()
    }


}
