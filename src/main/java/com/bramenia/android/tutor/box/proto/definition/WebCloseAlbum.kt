/*
 * Represents the empty WebNavigateProto.WCloseAlbum message, typeCode 413, with no properties to
 * carry. serializeTo writes zero bytes and returns 0, and parseFrom decodes the input only to
 * validate it before returning the same instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCloseAlbum : IProtoData {
    override val typeCode: Int = 413

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebNavigateProto.WCloseAlbum.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebNavigateProto.WCloseAlbum {
        return WebNavigateProto.WCloseAlbum.newBuilder().build()
    }

    /**
     * Returns this so callers can chain the result the same way as in the classes whose fromProto
     * copies fields.
     */
    fun fromProto(proto: WebNavigateProto.WCloseAlbum): WebCloseAlbum {
        return this
    }
}
