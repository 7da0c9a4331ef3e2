/*
 * Holds an optional result flag and an optional image content string. It converts them to and from
 * WebCameraProto.WCaptureCameraCallback through fromProto and toProto, which parseFrom and
 * serializeTo wrap.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCaptureCameraCallback(
    var result: Boolean? = null,
    var imageContent: String? = null,
) : IProtoData {

    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.WCaptureCameraCallback.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Only the fields that are present are copied, and the same instance is returned, so values
     * from an earlier parse survive a message that omits them.
     */
    fun fromProto(proto: WebCameraProto.WCaptureCameraCallback): WebCaptureCameraCallback {
        if (proto.hasResult()) {
            this.result = proto.getResult()
        }
        if (proto.hasImageContent()) {
            this.imageContent = proto.getImageContent()
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebCameraProto.WCaptureCameraCallback {
        val builder = WebCameraProto.WCaptureCameraCallback.newBuilder()
        // A null result skips the setter, but a false result is still set and sent.
        this.result?.let {
            builder.setResult(it)
        }
        this.imageContent?.let {
            builder.setImageContent(it)
        }
        return builder.build()
    }
}
