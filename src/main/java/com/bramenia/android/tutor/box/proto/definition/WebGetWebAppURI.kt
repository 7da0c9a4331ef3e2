/*
 * Wraps one optional string in the WGetWebAppURI protobuf message under type code 409. serializeTo
 * builds the message with toProto, writes it and returns its byte size. parseFrom reads a message
 * and copies it into this same instance through fromProto, which returns the instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetWebAppURI(
        var webAppBox: String? = null
) : IProtoData {
    override val typeCode: Int = 409

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WGetWebAppURI.parseFrom(input))
    }

    fun fromProto(proto: WebNavigateProto.WGetWebAppURI): WebGetWebAppURI {
        // An absent field leaves the current value untouched rather than setting it to null, so a
        // reused instance keeps its old string.
        if (proto.hasWebAppBox()) {
            this.webAppBox = proto.webAppBox
        }
        return this
    }

    fun toProto(): WebNavigateProto.WGetWebAppURI {

        return WebNavigateProto.WGetWebAppURI.newBuilder().apply {
            this@WebGetWebAppURI.webAppBox?.run{
                this@apply.setWebAppBox(this)
            }
        }.build()
    }


}
