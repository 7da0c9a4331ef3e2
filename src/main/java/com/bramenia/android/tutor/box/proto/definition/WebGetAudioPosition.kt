package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetAudioPosition(
    var info: AudioInfoProto? = null
) : IProtoData {
    override val typeCode: Int = 323

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WGetAudioPosition.parseFrom(input))
    }

    fun fromProto(proto: WebMediaProto.WGetAudioPosition): WebGetAudioPosition {
        // A missing info keeps the current value; a present one replaces it with a new
        // AudioInfoProto.
        if (proto.hasInfo()) {
            info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebMediaProto.WGetAudioPosition {
        return WebMediaProto.WGetAudioPosition.newBuilder()
            .apply {
                // The label is needed because inside apply a bare info would resolve to the
                // builder's own info.
                this@WebGetAudioPosition.info?.let { setInfo(it.toProto()) }
            }
            .build()
    }
}
