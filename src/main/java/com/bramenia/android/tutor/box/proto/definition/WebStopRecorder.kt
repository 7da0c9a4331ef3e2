/*
 * Handles a recorder-stop message with no fields, so a round trip carries no data beyond the
 * message itself and typeCode 6.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopRecorder() : IProtoData {
    override val typeCode: Int
        get() = 6

    /**
     * parseFrom reads the stream as one whole message before fromProto returns this same instance.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStopRecorder.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * The message comes from an empty builder, so the written output holds no field bytes.
     */
    fun toProto(): WebSpeakingProto.WStopRecorder {
        val builder = WebSpeakingProto.WStopRecorder.newBuilder()
        return builder.build()
    }

    fun fromProto(proto: WebSpeakingProto.WStopRecorder): WebStopRecorder {
        return this
    }
}
