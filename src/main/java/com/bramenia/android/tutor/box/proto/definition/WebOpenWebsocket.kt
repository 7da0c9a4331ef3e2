/*
 * Handles the WOpenWebsocket message from the speaking proto set, with type code 2. Its single
 * optional url is copied in by fromProto and out by toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOpenWebsocket(
    var url: String? = null,
) : IProtoData {
    override val typeCode = 2

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.WOpenWebsocket.parseFrom(input)) as IProtoData
    }

    /**
     * Returns this rather than a new object, so parseFrom's result is the receiver itself. A
     * caller parsing into a shared instance sees its url replaced whenever the message has one.
     */
    fun fromProto(proto: WebSpeakingProto.WOpenWebsocket): WebOpenWebsocket {
        if (proto.hasUrl()) {
            url = proto.url
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebSpeakingProto.WOpenWebsocket {
        return WebSpeakingProto.WOpenWebsocket.newBuilder()
            .apply {
                this@WebOpenWebsocket.url?.let { setUrl(it) }
            }
            .build()
    }

}
