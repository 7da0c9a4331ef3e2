/*
 * Holds the request fields for a file download and converts them to and from the web store
 * protobuf message with typeCode 110. toProto copies non-null properties into a builder, and
 * fromProto copies back only the fields present in a parsed message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebDownloadFile(
    var url: String? = null,
    var force: Boolean? = null,
    var uniqueId: String? = null,
    var alternativeUrls: List<String>? = null,
    var md5: String? = null
) : IProtoData {
    override val typeCode: Int = 110

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WDownloadFile.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebStoreProto.WDownloadFile {
        val proto = WebStoreProto.WDownloadFile.newBuilder()

        // Generated builder setters reject null, so each property is set only when it is non-null
        // and otherwise stays absent on the wire.
        this.url?.apply { proto.setUrl(this) }
        this.force?.apply { proto.setForce(this) }
        this.uniqueId?.apply { proto.setUniqueId(this) }
        // An empty list adds nothing here, so it reads back as null in fromProto because of the
        // count check.
        this.alternativeUrls?.apply { proto.addAllAlternativeUrls(this) }
        this.md5?.apply { proto.setMd5(this) }

        return proto.build()
    }

    /**
     * Fields absent from the proto leave the current property values untouched, so a reused
     * instance can keep values from earlier data.
     */
    fun fromProto(proto: WebStoreProto.WDownloadFile): WebDownloadFile {
        if (proto.hasUrl()) {
            this.url = proto.url
        }
        if (proto.hasForce()) {
            this.force = proto.force
        }
        if (proto.hasUniqueId()) {
            this.uniqueId = proto.uniqueId
        }
        if (proto.alternativeUrlsCount > 0) {
            // toList copies the entries into a new Kotlin list.
            this.alternativeUrls = proto.alternativeUrlsList.toList()
        }
        if (proto.hasMd5()) {
            this.md5 = proto.md5
        }

        return this
    }
}
