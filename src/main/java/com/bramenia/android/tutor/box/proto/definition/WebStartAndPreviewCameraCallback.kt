/*
 * Holds the Boolean outcome of a camera start-and-preview call and converts it to and from the
 * matching protobuf message. fromProto sets result only when the message carries it, so a null
 * result means the field was absent, which is distinct from false. toProto likewise leaves the
 * field unset for null, and serializeTo writes that message and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebStartAndPreviewCameraCallback(
    var result: Boolean? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCameraProto.WStartAndPreviewCameraCallback.parseFrom(input))
    }

    fun fromProto(target: WebCameraProto.WStartAndPreviewCameraCallback): WebStartAndPreviewCameraCallback {
        if (target.hasResult()) {
            result = target.result
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCameraProto.WStartAndPreviewCameraCallback {
        val target = WebCameraProto.WStartAndPreviewCameraCallback.newBuilder()
        result?.let {
            target.result = it
        }
        return target.build()
    }
}
