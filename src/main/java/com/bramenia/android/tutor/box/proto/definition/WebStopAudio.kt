/*
 * Wraps a stop-audio message whose only field is a nested audio info object, and passes the
 * conversion of that field to the fromProto and toProto methods of AudioInfoProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopAudio(var info: AudioInfoProto? = null) : IProtoData {
    override val typeCode: Int
        get() = 303

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WStopAudio.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WStopAudio): WebStopAudio {
        // When info is present, a new AudioInfoProto is filled from it; otherwise the current info
        // is kept as it was.
        if (proto.hasInfo()){
            val infoTypebox = AudioInfoProto()
            this.info = infoTypebox.fromProto(proto.info)
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WStopAudio {
        val builder = WebMediaProto.WStopAudio.newBuilder()
        // A null info leaves the nested field unset in the built message.
        this.info?.let {
            builder.info = it.toProto()
        }
        return builder.build()
    }
}
