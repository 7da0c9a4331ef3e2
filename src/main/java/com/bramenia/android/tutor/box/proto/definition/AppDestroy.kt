/*
 * Represents the WebLifeCycleProto.ADestroy message as IProtoData under type code 10601, and this
 * class fills in no fields. parseFrom goes through fromProto and serializeTo goes through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppDestroy : IProtoData {

    override val typeCode: Int = 10601

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.ADestroy.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebLifeCycleProto.ADestroy {
        val aDestroy = WebLifeCycleProto.ADestroy.newBuilder().build()
        return aDestroy
    }

    fun fromProto(proto: WebLifeCycleProto.ADestroy): AppDestroy {
        // fromProto ignores its argument and returns this, so parseFrom hands back the receiver
        // rather than a new object.
        return this
    }
}
