/*
 * Carries an image reference, an image id and a success flag, and converts them to and from the
 * WebUtilProto.WCaptureH5Callback protobuf message. On the way out, serializeTo takes the message
 * built by toProto, writes it and returns its byte size. On the way in, parseFrom decodes one
 * message and copies its set fields onto this instance through fromProto. Null properties and
 * unset message fields stand for each other.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCaptureH5Callback(
        var imageRef: String? = null,
        var imageId: String? = null,
        var isSuccess: Boolean? = null
) : IProtoData {
    /**
     * Zero, the same as the other callback classes.
     */
    override val typeCode: Int = 0

    /**
     * Mutates and returns this instance rather than a new one, so fields absent from the message
     * keep whatever value they held before.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.WCaptureH5Callback.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WCaptureH5Callback {
        val builder = WebUtilProto.WCaptureH5Callback.newBuilder()
        val imageRef = this.imageRef
        if (imageRef != null) {
            builder.setImageRef(imageRef)
        }
        val imageId = this.imageId
        if (imageId != null) {
            builder.setImageId(imageId)
        }
        // A false flag is still set explicitly. With imageRef "a", imageId null and isSuccess
        // false, the message holds imageRef and isSuccess, and a fresh instance parsed from it
        // gets imageId null and isSuccess false rather than null.
        val isSuccess = this.isSuccess
        if (isSuccess != null) {
            builder.setIsSuccess(isSuccess)
        }
        return builder.build()
    }

    fun fromProto(proto: WebUtilProto.WCaptureH5Callback): WebCaptureH5Callback {
        if (proto.hasImageRef()) {
            this.imageRef = proto.imageRef
        }
        if (proto.hasImageId()) {
            this.imageId = proto.imageId
        }
        if (proto.hasIsSuccess()) {
            this.isSuccess = proto.isSuccess
        }
        return this
    }
}
