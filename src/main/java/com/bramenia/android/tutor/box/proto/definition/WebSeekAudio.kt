/*
 * Maps an audio seek request (nested audio info, a target time and a seek id) to and from its
 * protobuf message. The nested info converts through AudioInfoProto's own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class WebSeekAudio(
	var info: AudioInfoProto? = null,
	var seekTargetTime: Long? = null,
	var seekId: Int? = null
) : IProtoData {
    override val typeCode: Int = 322

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WSeekAudio.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WSeekAudio): WebSeekAudio {
        // A fresh AudioInfoProto is built for the nested message rather than updating any existing
        // info object.
        proto.takeIf { it.hasInfo() }?.let { this.info = AudioInfoProto().fromProto(it.info) }
        proto.takeIf { it.hasSeekTargetTime() }?.let { seekTargetTime = it.seekTargetTime }
        proto.takeIf { it.hasSeekId() }?.let { seekId = it.seekId }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // serializedSize equals the bytes writeTo just wrote, because writeTo emits no length
        // prefix.
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WSeekAudio {
        val builder = WebMediaProto.WSeekAudio.newBuilder()
        info?.let { builder.info = it.toProto() }
        seekTargetTime?.let { builder.seekTargetTime = it }
        seekId?.let { builder.seekId = it }
        return builder.build()
    }


}
