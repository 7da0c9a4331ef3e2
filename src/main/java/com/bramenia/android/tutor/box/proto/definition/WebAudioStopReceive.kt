/*
 * Carries one optional AudioTrackInfo in the WebMediaProto.WAudioStopReceive protobuf. It uses the
 * same decode path (parseFrom then fromProto) and encode path (toProto then serializeTo) as the
 * start-receive message; only the protobuf type and typeCode differ.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebAudioStopReceive(
    var info: AudioTrackInfo? = null,
) : IProtoData {

    override val typeCode: Int
        get() = 313

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WAudioStopReceive.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WAudioStopReceive): WebAudioStopReceive {
        if (proto.hasInfo()) {
            // A new AudioTrackInfo is built from the nested message each time; if the proto has no
            // info, the old value is left in place.
            this.info = AudioTrackInfo().fromProto(proto.getInfo())
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebMediaProto.WAudioStopReceive {
        val builder = WebMediaProto.WAudioStopReceive.newBuilder()
        this.info?.let {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }
}
