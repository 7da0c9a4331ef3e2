/*
 * Carries the empty WebRoomProto.ABufferProtoFinished message through IProtoData under type code
 * 10513. Parsing only checks that the stream decodes as that message, then drops the decoded value
 * and returns this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppBufferProtoFinished : IProtoData {

    override val typeCode: Int = 10513

    override fun parseFrom(input: InputStream): IProtoData {
        // parseFrom reads the stream to its end as a single message and throws if the bytes do not
        // decode.
        val proto = WebRoomProto.ABufferProtoFinished.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.ABufferProtoFinished {
        val aBufferProtoFinished = WebRoomProto.ABufferProtoFinished.newBuilder().build()
        return aBufferProtoFinished
    }

    fun fromProto(proto: WebRoomProto.ABufferProtoFinished): AppBufferProtoFinished {
        return this
    }
}
