/*
 * Holds an optional audio info value for a destroy request and converts it to and from protobuf.
 * The nested message is handed to the conversion methods of AudioInfoProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebDestroyAudio(
    var info: AudioInfoProto? = null
) : IProtoData {
    override val typeCode: Int
        get() = 304

    override fun serializeTo(output : OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input : InputStream): IProtoData {
        val proto = WebMediaProto.WDestroyAudio.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WDestroyAudio): WebDestroyAudio {
        if (proto.hasInfo()) {
            // A new AudioInfoProto is built from the nested message and replaces info. Any object
            // this instance already held is not updated.
            this.info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    fun toProto(): WebMediaProto.WDestroyAudio {
        val builder = WebMediaProto.WDestroyAudio.newBuilder()
        this.info?.let {
            builder.info = it.toProto()
        }
        return builder.build()
    }

}
