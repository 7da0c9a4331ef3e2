/*
 * Holds the optional index string of the WGetWebAppURICallback message, with type code 0, and
 * converts it both ways. toProto feeds serializeTo, and fromProto fills this instance for
 * parseFrom.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetWebAppURICallback(
        var index: String? = null
) : IProtoData {
    override val typeCode: Int = 0

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WGetWebAppURICallback.parseFrom(input))
    }

    fun fromProto(proto: WebNavigateProto.WGetWebAppURICallback): WebGetWebAppURICallback {
        if (proto.hasIndex()) {
            this.index = proto.index
        }
        return this
    }

    fun toProto(): WebNavigateProto.WGetWebAppURICallback {

        return WebNavigateProto.WGetWebAppURICallback.newBuilder().apply {
            // A null index is skipped, so the field stays unset and hasIndex on the decoded
            // message is false rather than true with an empty string.
            this@WebGetWebAppURICallback.index?.run{
                this@apply.setIndex(this)
            }
        }.build()
    }


}
