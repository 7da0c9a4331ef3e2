/*
 * Maps the album photo selection message, type code 10400, between its generated protobuf form and
 * a Kotlin object whose fields are all nullable. Reading goes from parseFrom to fromProto, which
 * fills this same instance and returns it. Writing goes from serializeTo to toProto, which builds
 * a new message from whichever fields are non-null. Each FileData element is converted through its
 * own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/** reference : WebNavigateProto.ASelectAlbumPhoto */
class AppSelectAlbumPhoto(
    var type: WebNavigateProto.SelectAlbumPhotoType? = null,
    var localPaths: List<String>? = null,
    var datas: List<FileData>? = null,
) : IProtoData {
    override val typeCode: Int = 10400
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.ASelectAlbumPhoto.parseFrom(input))
    }

    fun fromProto(proto: WebNavigateProto.ASelectAlbumPhoto): AppSelectAlbumPhoto {
        if (proto.hasType()) {
            type = proto.getType()
        }
        // An empty repeated field leaves localPaths unchanged, so an empty list written by toProto
        // reads back as null, not as an empty list.
        if (proto.localPathsCount > 0) {
            localPaths = proto.localPathsList.toList()
        }
        if (proto.datasCount > 0) {
            datas = proto.datasList.map { FileData().fromProto(it) }
        }

        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()

        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebNavigateProto.ASelectAlbumPhoto {
        return WebNavigateProto.ASelectAlbumPhoto.newBuilder().also { builder ->
            type?.also { builder.setType(it) }
            localPaths?.also { builder.addAllLocalPaths(it) }
            datas?.also { builder.addAllDatas(it.map { data -> data.toProto() }) }

        }.build()
    }
}
