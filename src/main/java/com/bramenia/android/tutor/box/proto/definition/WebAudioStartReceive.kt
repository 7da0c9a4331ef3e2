/*
 * Wraps the WebMediaProto.WAudioStartReceive protobuf, whose only field is a nested
 * AudioTrackInfo. parseFrom decodes the stream and hands the result to fromProto, and serializeTo
 * encodes through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebAudioStartReceive(
    var info: AudioTrackInfo? = null,
) : IProtoData {

    override val typeCode: Int
        get() = 312

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WAudioStartReceive.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WAudioStartReceive): WebAudioStartReceive {
        if (proto.hasInfo()) {
            // The nested message is converted into a fresh AudioTrackInfo, replacing any earlier
            // one rather than merging into it.
            this.info = AudioTrackInfo().fromProto(proto.getInfo())
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebMediaProto.WAudioStartReceive {
        val builder = WebMediaProto.WAudioStartReceive.newBuilder()
        // When info is null the field stays unset, so a reader's hasInfo() returns false.
        this.info?.let {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }
}
