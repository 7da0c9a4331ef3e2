/*
 * Maps an audio seek callback holding one optional integer seek id to and from its protobuf
 * message. It parses streams into this instance and writes it back out.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class WebSeekAudioCallback(
	var seekId: Int? = null
) : IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WSeekAudioCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WSeekAudioCallback): WebSeekAudioCallback {
        // Only a present seek id overwrites the field. A message without one keeps whatever value
        // the instance already had.
        proto.takeIf { it.hasSeekId() }?.let { seekId = it.seekId }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WSeekAudioCallback {
        val builder = WebMediaProto.WSeekAudioCallback.newBuilder()
        seekId?.let { builder.seekId = it }
        return builder.build()
    }


}
