/*
 * Converts between a mutable Kotlin holder with one nullable platform string and the WebUtilProto
 * message of the same shape. parseFrom decodes a stream and fills this instance through fromProto,
 * while serializeTo builds the message through toProto and writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class PlatformSelectedCallback(
        var platform: String? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val protoData = WebUtilProto.PlatformSelectedCallback.parseFrom(input)
        return fromProto(protoData)
    }

    fun fromProto(proto: WebUtilProto.PlatformSelectedCallback): PlatformSelectedCallback {
        // An absent platform leaves the current value untouched instead of resetting it to null.
        if (proto.hasPlatform()) {
            platform = proto.platform
        }
        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebUtilProto.PlatformSelectedCallback {
        val builder0 = WebUtilProto.PlatformSelectedCallback.newBuilder()
        platform?.let {
            builder0.platform = it
        }
        return builder0.build()
    }
}
