/*
 * Moves an optional audio context id between this mutable holder and its generated protobuf
 * message. serializeTo builds the message with toProto and writes it to the stream. parseFrom
 * reads one message and passes it to fromProto, which fills in this same instance and returns it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCreateAudioContextCallback(
    var audioContextId: String? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun serializeTo(output : OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // Returns the number of bytes just written. When the id is null, no field is set, nothing
        // is written and 0 is returned.
        return proto.serializedSize
    }

    override fun parseFrom(input : InputStream): IProtoData {
        val proto = WebMediaProto.WCreateAudioContextCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WCreateAudioContextCallback): WebCreateAudioContextCallback {
        if (proto.hasAudioContextId()) {
            this.audioContextId = proto.audioContextId
        }
        return this
    }

    fun toProto(): WebMediaProto.WCreateAudioContextCallback {
        val builder = WebMediaProto.WCreateAudioContextCallback.newBuilder()
        this.audioContextId?.let {
            builder.audioContextId = it
        }
        return builder.build()
    }

}
