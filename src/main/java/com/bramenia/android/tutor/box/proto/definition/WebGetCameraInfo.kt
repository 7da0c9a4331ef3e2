package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * A request with no fields, so the typecode alone identifies it. Serializing writes nothing and
 * returns size 0.
 */
class WebGetCameraInfo : IProtoData {
    override val typeCode: Int = 1001

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.WGetCameraInfo.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCameraProto.WGetCameraInfo {
        return WebCameraProto.WGetCameraInfo.newBuilder().build()
    }

    /**
     * There are no fields to read, so the same instance comes back.
     */
    fun fromProto(proto: WebCameraProto.WGetCameraInfo): WebGetCameraInfo {
        return this
    }
}
