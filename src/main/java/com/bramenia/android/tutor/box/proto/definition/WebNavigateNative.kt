/*
 * Carries the navigate-native message and its optional nativeUrl as IProtoData with type code 405;
 * fromProto copies a parsed message in and toProto builds the outgoing one for serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WNavigateNative
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebNavigateNative(
    var nativeUrl: String? = null,
) : IProtoData {

    override val typeCode: Int get() = 405

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WNavigateNative.parseFrom(input))

    fun fromProto(proto: WNavigateNative) : WebNavigateNative {
        this.apply {
            // A missing field leaves nativeUrl unchanged, so it stays null on a new instance.
            if (proto.hasNativeUrl()) {
                nativeUrl = proto.nativeUrl
            }
        }
        return this
    }

    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WNavigateNative {
        val proto = WNavigateNative.newBuilder()
        // Null is left out of the message.
        nativeUrl?.let {
            proto.nativeUrl = it
        }
        return proto.build()
    }
}
