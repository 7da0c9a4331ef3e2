/*
 * Represents a request that carries no fields. toProto always builds an empty
 * WebCameraProto.WCaptureCamera, and serializeTo writes it and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCaptureCamera : IProtoData {
    override val typeCode: Int
        get() = 1003

    /**
     * Parsing still reads the stream and throws on malformed bytes, but fromProto ignores the
     * result and returns this unchanged.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.WCaptureCamera.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebCameraProto.WCaptureCamera {
        val builder = WebCameraProto.WCaptureCamera.newBuilder()
        return builder.build()
    }

    fun fromProto(proto: WebCameraProto.WCaptureCamera): WebCaptureCamera {
        return this
    }
}
