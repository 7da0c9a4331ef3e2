/*
 * Carries an optional text message for the web camera protobuf message with typeCode 1006,
 * converting it to and from a stream through toProto and fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebEngineCloseCapture(
    var message: String? = null
) : IProtoData {
    override val typeCode: Int = 1006

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCameraProto.WEngineCloseCapture.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        // This local val shadows the message property, so writeTo and serializedSize act on the
        // built proto, not on the string.
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebCameraProto.WEngineCloseCapture {
        val proto = WebCameraProto.WEngineCloseCapture.newBuilder()

        // A null message stays unset, since builder setters reject null.
        this.message?.apply { proto.setMessage(this) }

        return proto.build()
    }

    /**
     * An absent message field keeps the existing property value.
     */
    fun fromProto(proto: WebCameraProto.WEngineCloseCapture): WebEngineCloseCapture {
        if (proto.hasMessage()) {
            this.message = proto.message
        }

        return this
    }
}
