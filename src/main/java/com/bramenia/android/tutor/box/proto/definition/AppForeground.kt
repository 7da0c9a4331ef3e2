/*
 * Exposes the empty WebLifeCycleProto.AForeground message as IProtoData with type code 10604,
 * translating between the generated message and this stateless wrapper in both directions.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppForeground : IProtoData {

    override val typeCode: Int = 10604

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.AForeground.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        // serializedSize is taken from the message already written, so the returned count matches
        // the bytes sent.
        return protoData.serializedSize
    }

    fun toProto(): WebLifeCycleProto.AForeground {
        val aForeground = WebLifeCycleProto.AForeground.newBuilder().build()
        return aForeground
    }

    fun fromProto(proto: WebLifeCycleProto.AForeground): AppForeground {
        return this
    }
}
