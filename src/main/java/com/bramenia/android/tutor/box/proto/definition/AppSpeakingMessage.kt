/*
 * Wraps a raw byte payload for the speaking message, type code 10000, converting between a Kotlin
 * ByteArray and the protobuf ByteString field.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/** reference : WebSpeakingProto.ASpeakingMessage */
class AppSpeakingMessage(
    var payload: ByteArray? = null,
) : IProtoData {
    override val typeCode: Int = 10000
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.ASpeakingMessage.parseFrom(input))
    }

    fun fromProto(proto: WebSpeakingProto.ASpeakingMessage): AppSpeakingMessage {
        if (proto.hasPayload()) {
            // toByteArray hands back its own copy of the bytes.
            payload = proto.getPayload().toByteArray()
        }

        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()

        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * ByteString.copyFrom copies the array, so later edits to payload do not change a message
     * already built. A null payload leaves the field unset.
     */
    fun toProto(): WebSpeakingProto.ASpeakingMessage {
        return WebSpeakingProto.ASpeakingMessage.newBuilder().also { builder ->
            payload?.also { builder.setPayload(ByteString.copyFrom(it)) }

        }.build()
    }
}
