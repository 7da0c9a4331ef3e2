/*
 * Wraps the field-less WebCameraProto.AEngineCloseCapture message as IProtoData under type code
 * 101001. Neither toProto nor fromProto moves any data, so parseFrom returns the receiver and
 * serializeTo writes a message with nothing set.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppEngineCloseCapture : IProtoData {

    override val typeCode: Int = 101001

    override fun parseFrom(input: InputStream): IProtoData {
        // Malformed input makes parseFrom throw before fromProto is reached, leaving this instance
        // untouched.
        val proto = WebCameraProto.AEngineCloseCapture.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebCameraProto.AEngineCloseCapture {
        val aEngineCloseCapture = WebCameraProto.AEngineCloseCapture.newBuilder().build()
        return aEngineCloseCapture
    }

    fun fromProto(proto: WebCameraProto.AEngineCloseCapture): AppEngineCloseCapture {
        return this
    }
}
