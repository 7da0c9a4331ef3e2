/*
 * Wraps a protobuf message for which this class keeps no fields, so it only supplies its type code
 * and the stream handling.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCurrentTimeMillis : IProtoData {
    override val typeCode: Int
        get() = 9002

    override fun serializeTo(output : OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input : InputStream): IProtoData {
        // The stream is read as one complete message, but fromProto copies nothing from it and
        // just returns this instance.
        val proto = WebUtilProto.WCurrentTimeMillis.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebUtilProto.WCurrentTimeMillis): WebCurrentTimeMillis {
        return this
    }

    fun toProto(): WebUtilProto.WCurrentTimeMillis {
        val builder = WebUtilProto.WCurrentTimeMillis.newBuilder()
        return builder.build()
    }

}
