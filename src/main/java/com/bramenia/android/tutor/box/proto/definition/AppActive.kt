/*
 * Wraps the empty WebLifeCycleProto.AActive message as IProtoData with fixed type code 10600.
 * parseFrom reads the message from a stream and serializeTo writes a fresh one, and because
 * neither side carries fields, the instance holds no state.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppActive : IProtoData {

    override val typeCode: Int = 10600

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.AActive.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebLifeCycleProto.AActive {
        val aActive = WebLifeCycleProto.AActive.newBuilder().build()
        return aActive
    }

    fun fromProto(proto: WebLifeCycleProto.AActive): AppActive {
        // The parsed message is never read, so the same instance comes back unchanged.
        return this
    }
}
