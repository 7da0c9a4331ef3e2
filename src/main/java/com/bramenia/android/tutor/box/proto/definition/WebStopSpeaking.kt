/*
 * Moves an optional opaque byte payload between this object and the WStopSpeaking protobuf
 * message, under type code 4. parseFrom decodes a stream and copies the payload into this
 * instance. serializeTo builds the message from the current payload and writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebStopSpeaking(var payload: ByteArray? = null): IProtoData {
    override val typeCode = 4

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebSpeakingProto.WStopSpeaking.parseFrom(input))
    }


    fun fromProto(proto: WebSpeakingProto.WStopSpeaking): WebStopSpeaking {

        // A message without a payload leaves the field holding its previous value, so a reused
        // instance is not cleared.
        if (proto.hasPayload()) {
            this.payload = proto.payload.toByteArray()
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }


    fun toProto(): WebSpeakingProto.WStopSpeaking {
        val commonBuilder = WebSpeakingProto.WStopSpeaking.newBuilder()

        this.payload?.run {
            // ByteString.copyFrom copies the array, so later changes to payload do not alter the
            // built message.
            commonBuilder.payload = ByteString.copyFrom(this)
        }

        return commonBuilder.build()
    }
}
