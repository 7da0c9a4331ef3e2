/*
 * Converts a fieldless web life-cycle message between a protobuf stream and this object, with a
 * fixed typeCode of 603.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebEnd : IProtoData {
    override val typeCode: Int = 603

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebLifeCycleProto.WEnd.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebLifeCycleProto.WEnd {
        val proto = WebLifeCycleProto.WEnd.newBuilder()

        return proto.build()
    }

    /**
     * Nothing is read from proto, because parseFrom has already thrown on malformed input; this
     * just returns this instance.
     */
    fun fromProto(proto: WebLifeCycleProto.WEnd): WebEnd {
        return this
    }
}
