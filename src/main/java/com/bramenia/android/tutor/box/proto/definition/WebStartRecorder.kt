/*
 * Converts a recorder-start message with one optional background-music flag to and from protobuf:
 * parseFrom decodes the stream and copies it into this instance through fromProto, while
 * serializeTo writes a message built by toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStartRecorder(var withBGM: Boolean? = null) : IProtoData {
    override val typeCode: Int
        get() = 1

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStartRecorder.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebSpeakingProto.WStartRecorder): WebStartRecorder {
        // Only a flag present on the wire overwrites withBGM, so an absent field leaves any
        // earlier value in place.
        if (proto.hasWithBGM()){
            this.withBGM = proto.withBGM
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WStartRecorder {
        val builder = WebSpeakingProto.WStartRecorder.newBuilder()
        // A null flag leaves the field unset rather than writing false.
        withBGM?.let {
            builder.withBGM = it
        }
        return builder.build()
    }
}
