/*
 * Represents the field-less WebUtilProto.WClearLocalWebAppFile message under typeCode 9004.
 * Serializing produces an empty message, and parsing only checks that the input decodes before
 * returning this unchanged.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebClearLocalWebAppFile : IProtoData {
    override val typeCode: Int = 9004

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.WClearLocalWebAppFile.parseFrom(input)
        return this.fromProto(proto)
    }

    /**
     * Returns 0, since a message with no fields encodes to no bytes.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WClearLocalWebAppFile {
        return WebUtilProto.WClearLocalWebAppFile.newBuilder().build()
    }

    fun fromProto(proto: WebUtilProto.WClearLocalWebAppFile): WebClearLocalWebAppFile {
        return this
    }
}
