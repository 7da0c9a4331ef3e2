/*
 * Wraps the single optional message string of WebCommonProto.CallBackError, converting between
 * this mutable holder and the generated message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class CallBackError(
    var message: String? = null
) : IProtoData {

    override val typeCode: Int = 0


    /**
     * Consumes the stream as one whole message and copies it into this instance rather than a new
     * one; malformed bytes make the generated parser throw.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCommonProto.CallBackError.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.CallBackError): CallBackError {
                    if (proto.hasMessage()) {
                        this.message = proto.message
                    }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize 
    }

    fun toProto(): com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.CallBackError {
        val builder = WebCommonProto.CallBackError.newBuilder()
        // A null message is left unset, so parsing the result back leaves message unchanged on the
        // receiving instance.
        message?.let {
            builder.setMessage(it)
        }
        val proto = builder.build()
        return proto
    }
}
