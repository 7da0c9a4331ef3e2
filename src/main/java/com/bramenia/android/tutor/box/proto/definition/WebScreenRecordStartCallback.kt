/*
 * Carries the integer code returned for a screen recording start request and converts it to and
 * from its protocol buffer message. The code is optional: a null code is not encoded, and decoding
 * copies the code only when it is present, otherwise keeping the previous value.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebScreenRecordStartCallback(
        var code: Int? = null) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WScreenRecordStartCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val msg = toProto()
        msg.writeTo(output)
        return msg.serializedSize
    }

    fun toProto(): WebMediaProto.WScreenRecordStartCallback {
        val builder = WebMediaProto.WScreenRecordStartCallback.newBuilder()
        code?.let { builder.setCode(it) }
        return builder.build()
    }

    fun fromProto(proto: WebMediaProto.WScreenRecordStartCallback): WebScreenRecordStartCallback {
        if (proto.hasCode()) {
            // A code present as 0 is still copied, which is how it differs from an absent one.
            this.code = proto.code
        }
        return this
    }
}
