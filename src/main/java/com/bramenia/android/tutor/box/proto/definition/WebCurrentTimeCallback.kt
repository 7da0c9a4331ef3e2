/*
 * Converts a callback holding an optional time string to and from its protobuf message.
 * serializeTo writes the output of toProto, and parseFrom feeds a parsed message into fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCurrentTimeCallback(
    var time: String? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun serializeTo(output : OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input : InputStream): IProtoData {
        val proto = WebUtilProto.WCurrentTimeCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebUtilProto.WCurrentTimeCallback): WebCurrentTimeCallback {
        if (proto.hasTime()) {
            this.time = proto.time
        }
        return this
    }

    fun toProto(): WebUtilProto.WCurrentTimeCallback {
        val builder = WebUtilProto.WCurrentTimeCallback.newBuilder()
        // A null time leaves the builder field unset. The parsed message then reports hasTime as
        // false, so a round trip through fromProto leaves time null.
        this.time?.let {
            builder.time = it
        }
        return builder.build()
    }

}
