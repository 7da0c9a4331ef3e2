/*
 * Carries an optional DismissReason of WDismissEnterLoading between this holder and its protobuf
 * message. serializeTo and parseFrom wrap the toProto and fromProto mappings.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebDismissEnterLoading(
    var reason: WebBizEventProto.WDismissEnterLoading.DismissReason? = null
) : IProtoData {
    override val typeCode: Int
        get() = 903

    override fun serializeTo(output : OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input : InputStream): IProtoData {
        val proto = WebBizEventProto.WDismissEnterLoading.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebBizEventProto.WDismissEnterLoading): WebDismissEnterLoading {
        // The enum value is copied as the message reports it, but only when the reason is present.
        // Otherwise reason keeps its current value.
        if (proto.hasReason()) {
            this.reason = proto.reason
        }
        return this
    }

    fun toProto(): WebBizEventProto.WDismissEnterLoading {
        val builder = WebBizEventProto.WDismissEnterLoading.newBuilder()
        this.reason?.let {
            builder.reason = it
        }
        return builder.build()
    }

}
