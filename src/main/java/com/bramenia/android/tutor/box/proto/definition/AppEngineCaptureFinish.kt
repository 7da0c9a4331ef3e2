/*
 * Converts WebCameraProto.AEngineCaptureFinish to and from IProtoData under type code 101002. Its
 * optional imageContent string is kept in a nullable property, where null means the field is
 * absent.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppEngineCaptureFinish(
        var imageContent: String? = null
) : IProtoData {

    override val typeCode: Int = 101002

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.AEngineCaptureFinish.parseFrom(input)
        return fromProto(proto)
    }


    fun fromProto(proto: WebCameraProto.AEngineCaptureFinish): AppEngineCaptureFinish {
        // An absent field leaves imageContent unchanged rather than resetting it to null.
        if (proto.hasImageContent()) {
            imageContent = proto.imageContent
        }
        
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebCameraProto.AEngineCaptureFinish {
        val builder = WebCameraProto.AEngineCaptureFinish.newBuilder()
        
        if (imageContent != null) {
            // The null check matters because generated protobuf setters throw NullPointerException
            // on null, and skipping the call leaves the field unset.
            builder.setImageContent(imageContent)
        }
        
        val aEngineCaptureFinish = builder.build()
        return aEngineCaptureFinish
    }
}
