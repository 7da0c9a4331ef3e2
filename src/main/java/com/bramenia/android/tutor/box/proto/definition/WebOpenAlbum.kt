/*
 * Wraps the WOpenAlbum protobuf message and reports type code 412 to the IProtoData interface. The
 * message's single optional field selects the album photo type. Parsing fills this instance in
 * place, and serializing builds a new message from the field's current value.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOpenAlbum(
    var type: WebNavigateProto.SelectAlbumPhotoType? = null,
) : IProtoData {
    override val typeCode = 412

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WOpenAlbum.parseFrom(input)) as IProtoData
    }

    fun fromProto(proto: WebNavigateProto.WOpenAlbum): WebOpenAlbum {
        if (proto.hasType()) {
            type = proto.type
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebNavigateProto.WOpenAlbum {
        return WebNavigateProto.WOpenAlbum.newBuilder()
            .apply {
                // A null type leaves the field unset in the built message, so nothing for it goes
                // on the wire.
                this@WebOpenAlbum.type?.let { setType(it) }
            }
            .build()
    }

}
