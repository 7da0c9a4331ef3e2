/*
 * Wraps the field-free message WTryRecoverData so it can pass through the IProtoData stream
 * interface. Parsing only requires that the input decodes, and serializing writes an empty
 * message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebTryRecoverData : IProtoData {

    override val typeCode: Int = 9009

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WTryRecoverData.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    // The message carries no fields, so there is nothing to copy.
    fun fromProto(proto: WebUtilProto.WTryRecoverData): WebTryRecoverData {
        return this
    }

    fun toProto(): WebUtilProto.WTryRecoverData {
        val builder = WebUtilProto.WTryRecoverData.newBuilder()

        // With no fields set, the built message encodes to zero bytes, so serializeTo returns 0.
        return builder.build()
    }

}
