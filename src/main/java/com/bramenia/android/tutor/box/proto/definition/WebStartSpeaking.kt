/*
 * Maps a speaking-start message with an optional speaking type and an optional raw payload to and
 * from protobuf; parseFrom decodes the stream and fills this instance through fromProto, while
 * serializeTo builds a fresh message via toProto and reports its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStartSpeaking(var type: WebSpeakingProto.WStartSpeaking.SpeakingType? = null,
var payload: ByteArray? = null) : IProtoData {
    override val typeCode: Int
        get() = 3

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStartSpeaking.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebSpeakingProto.WStartSpeaking): WebStartSpeaking {
        if (proto.hasType()){
            this.type = proto.type
        }
        // The payload ByteString is copied out into a new ByteArray, and an absent payload keeps
        // the current array.
        if (proto.hasPayload()){
            this.payload = proto.payload.toByteArray()
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WStartSpeaking {
        val builder = WebSpeakingProto.WStartSpeaking.newBuilder()
        this.type?.let {
            builder.type = it
        }
        // copyFrom copies the array, so changes made to payload after toProto are not seen by the
        // built message.
        this.payload?.let {
            builder.payload = ByteString.copyFrom(it)
        }
        return builder.build()
    }
}
