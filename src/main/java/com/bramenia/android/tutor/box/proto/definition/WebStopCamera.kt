/*
 * Represents a camera-stop message with no fields, reporting typeCode 1004; reading discards the
 * decoded content and writing emits an empty protobuf message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopCamera() : IProtoData {
    override val typeCode: Int
        get() = 1004

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.WStopCamera.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCameraProto.WStopCamera {
        val builder = WebCameraProto.WStopCamera.newBuilder()
        return builder.build()
    }

    /**
     * Decoding still runs in parseFrom, so a malformed stream fails there, but nothing is copied
     * here.
     */
    fun fromProto(proto: WebCameraProto.WStopCamera): WebStopCamera {
        return this
    }
}
