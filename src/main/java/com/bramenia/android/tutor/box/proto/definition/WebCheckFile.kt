/*
 * Holds a URL and a unique id and converts them to and from the WebStoreProto.WCheckFile protobuf
 * message, with typeCode fixed at 111. serializeTo writes the message built by toProto and returns
 * its size in bytes, and parseFrom fills this instance from a parsed message via fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCheckFile(
        var url: String? = null,
        var uniqueId: String? = null
) : IProtoData {
    override val typeCode: Int = 111

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebStoreProto.WCheckFile.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebStoreProto.WCheckFile {
        val builder = WebStoreProto.WCheckFile.newBuilder()
        val url = this.url
        if (url != null) {
            builder.setUrl(url)
        }
        val uniqueId = this.uniqueId
        if (uniqueId != null) {
            builder.setUniqueId(uniqueId)
        }
        return builder.build()
    }

    /**
     * Only overwrites properties whose field is present, so parsing a message with just a URL into
     * a reused instance leaves its old uniqueId in place.
     */
    fun fromProto(proto: WebStoreProto.WCheckFile): WebCheckFile {
        if (proto.hasUrl()) {
            this.url = proto.url
        }
        if (proto.hasUniqueId()) {
            this.uniqueId = proto.uniqueId
        }
        return this
    }
}
