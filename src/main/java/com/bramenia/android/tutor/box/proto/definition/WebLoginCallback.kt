/*
 * Carries the login-callback protobuf message as IProtoData: parseFrom reads the message and
 * fromProto copies its optional result here, while toProto rebuilds the message for serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WLoginCallback
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoginCallback(
    var result: WLoginCallback.LoginResult? = null,
) : IProtoData {

    override val typeCode: Int get() = 0

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WLoginCallback.parseFrom(input))

    fun fromProto(proto: WLoginCallback) : WebLoginCallback {
        this.apply {
            // A missing field leaves result as it was, so a reused instance can keep an older
            // value.
            if (proto.hasResult()) {
                result = proto.result
            }
        }
        return this
    }

    /**
     * Returns the number of bytes written.
     */
    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WLoginCallback {
        val proto = WLoginCallback.newBuilder()
        result?.let {
            proto.result = it
        }
        return proto.build()
    }
}
