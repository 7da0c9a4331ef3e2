/*
 * Carries the reply to a local path to image request, an image string and its ImageType. It
 * converts to and from the WLocalPathToImageCallback protobuf message through toProto and
 * fromProto, which serializeTo and parseFrom wrap for streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebLocalPathToImageCallback(
    var image: String? = null,
    var type: WebStoreProto.WLocalPathToImageCallback.ImageType? = null
) : IProtoData {

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebStoreProto.WLocalPathToImageCallback.parseFrom(input)
        return this.fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = this.toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebStoreProto.WLocalPathToImageCallback {
        val builder = WebStoreProto.WLocalPathToImageCallback.newBuilder()

        image?.let { builder.image = it }

        // Each field is set on the builder on its own, so a message may carry an image with no
        // type or a type with no image.
        type?.let { builder.type = it }

        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WLocalPathToImageCallback): WebLocalPathToImageCallback {

        if (proto.hasImage()) {
            image = proto.image
        }

        if (proto.hasType()) {
            type = proto.type
        }

        return this
    }

    @TypeCode
    override var typeCode: Int = 0
        private set
}
