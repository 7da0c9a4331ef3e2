/*
 * Represents the stop request for screen recording, a message with no fields. toProto always
 * builds an empty message, and serializeTo writes it and returns its size. parseFrom decodes the
 * stream, which throws on malformed input, then returns this instance unchanged.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebScreenRecordStop : IProtoData {
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WScreenRecordStop.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val msg = toProto()
        msg.writeTo(output)
        return msg.serializedSize
    }

    override val typeCode: Int
        get() = 321

    fun toProto(): WebMediaProto.WScreenRecordStop {
        val builder = WebMediaProto.WScreenRecordStop.newBuilder()
        return builder.build()
    }

    fun fromProto(proto: WebMediaProto.WScreenRecordStop): WebScreenRecordStop {
        return this
    }
}
