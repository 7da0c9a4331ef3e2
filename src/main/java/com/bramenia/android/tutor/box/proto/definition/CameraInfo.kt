/*
 * Holds the optional name and CameraType of a WebCameraProto.CameraInfo message and converts both
 * ways: fromProto fills this instance from present fields only, and toProto builds a message from
 * the non-null ones for serializeTo to write.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class CameraInfo(
    var name: String? = null, 
    var type: WebCameraProto.CameraType? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.CameraInfo.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Presence, not value, decides what is copied: a message with only type set leaves name as it
     * was, for example still null on a fresh instance.
     */
    fun fromProto(proto: com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo): CameraInfo {
                    if (proto.hasName()) {
                        this.name = proto.name
                    }
                    if (proto.hasType()) {
                        this.type = proto.type
                    }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize 
    }

    fun toProto(): com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo {
        val builder = WebCameraProto.CameraInfo.newBuilder()
        name?.let {
            builder.setName(it)
        }
        type?.let {
            builder.setType(it)
        }
        val proto = builder.build()
        return proto
    }
}
