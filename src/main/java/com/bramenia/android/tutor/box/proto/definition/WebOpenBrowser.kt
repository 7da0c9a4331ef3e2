/*
 * Holds an optional URL and round-trips it through the WOpenBrowser protobuf message under type
 * code 411. parseFrom fills this instance, and serializeTo writes a newly built message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOpenBrowser(
    var url: String? = null,
) : IProtoData {
    override val typeCode = 411

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WOpenBrowser.parseFrom(input)) as IProtoData
    }

    fun fromProto(proto: WebNavigateProto.WOpenBrowser): WebOpenBrowser {
        if (proto.hasUrl()) {
            url = proto.url
        }
        return this
    }

    /**
     * Returns the byte size of the message just written; a null url produces a message with no
     * fields, whose serialized size is 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebNavigateProto.WOpenBrowser {
        return WebNavigateProto.WOpenBrowser.newBuilder()
            .apply {
                this@WebOpenBrowser.url?.let { setUrl(it) }
            }
            .build()
    }

}
