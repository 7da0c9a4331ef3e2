/*
 * Wraps a local path to be turned into an image and converts it to and from the WLocalPathToImage
 * protobuf message. parseFrom decodes a stream into this same object through fromProto and returns
 * it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebLocalPathToImage(
    var localPath: String? = null
) : IProtoData {

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebStoreProto.WLocalPathToImage.parseFrom(input)
        return this.fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = this.toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebStoreProto.WLocalPathToImage {
        val builder = WebStoreProto.WLocalPathToImage.newBuilder()

        // A null path leaves the field unset, and hasLocalPath on the receiving side then reports
        // false.
        localPath?.let { builder.localPath = it }

        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WLocalPathToImage): WebLocalPathToImage {

        if (proto.hasLocalPath()) {
            localPath = proto.localPath
        }

        return this
    }

    @TypeCode
    override val typeCode: Int = 113

}
