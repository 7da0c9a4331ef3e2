/*
 * Binds the empty WebRoomProto.AClassStart message to IProtoData with type code 10512, converting
 * in both directions without carrying any data.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppClassStart : IProtoData {

    override val typeCode: Int = 10512

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.AClassStart.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.AClassStart {
        // Nothing is set on the builder, so every call builds an equal message with no fields set,
        // and each serializeTo writes the same bytes.
        val aClassStart = WebRoomProto.AClassStart.newBuilder().build()
        return aClassStart
    }

    fun fromProto(proto: WebRoomProto.AClassStart): AppClassStart {
        return this
    }
}
