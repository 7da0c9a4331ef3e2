/*
 * Maps a background-music volume request with one optional double volume to and from its protobuf
 * message. It reads streams into this instance and writes it back out.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class WebSetBGMVolume(
	var volume: Double? = null
) : IProtoData {
    override val typeCode: Int = 317

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WSetBGMVolume.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WSetBGMVolume): WebSetBGMVolume {
        // Fills this instance in place and returns it, so parseFrom hands back the receiver rather
        // than a new object.
        proto.takeIf { it.hasVolume() }?.let { volume = it.volume }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WSetBGMVolume {
        val builder = WebMediaProto.WSetBGMVolume.newBuilder()
        volume?.let { builder.volume = it }
        return builder.build()
    }


}
