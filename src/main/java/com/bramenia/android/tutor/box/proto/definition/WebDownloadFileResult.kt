/*
 * Carries a download result, made up of a file URI and a cache-hit flag, converting it to and from
 * the web store protobuf message. typeCode starts at 0 and can be changed only from inside the
 * class.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebDownloadFileResult(
    var fileURI: String? = null,
    var cacheHit: Boolean? = null
) : IProtoData {
    override var typeCode: Int = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WDownloadFileResult.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebStoreProto.WDownloadFileResult {
        val proto = WebStoreProto.WDownloadFileResult.newBuilder()

        // Each property is copied only when non-null because builder setters reject null, so a
        // null cacheHit stays unset rather than becoming false.
        this.fileURI?.apply { proto.setFileURI(this) }
        this.cacheHit?.apply { proto.setCacheHit(this) }

        return proto.build()
    }

    /**
     * The has checks keep an unset field as null instead of the proto default.
     */
    fun fromProto(proto: WebStoreProto.WDownloadFileResult): WebDownloadFileResult {
        if (proto.hasFileURI()) {
            this.fileURI = proto.fileURI
        }
        if (proto.hasCacheHit()) {
            this.cacheHit = proto.cacheHit
        }

        return this
    }
}
