/*
 * Maps the field-less WebLifeCycleProto.ABackground message to IProtoData under type code 10603.
 * Reading goes through parseFrom and then fromProto, and writing goes through toProto and then
 * writeTo on the stream.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppBackground : IProtoData {

    override val typeCode: Int = 10603

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.ABackground.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        // The size reported comes from the message just written, so callers get the exact byte
        // count sent to output.
        return protoData.serializedSize
    }

    fun toProto(): WebLifeCycleProto.ABackground {
        val aBackground = WebLifeCycleProto.ABackground.newBuilder().build()
        return aBackground
    }

    fun fromProto(proto: WebLifeCycleProto.ABackground): AppBackground {
        return this
    }
}
