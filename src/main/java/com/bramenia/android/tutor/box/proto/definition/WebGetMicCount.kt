/*
 * Represents a request with no fields, identified by type code 800: serializing writes an empty
 * WGetMicCount message, and parsing reads one and hands back this same instance unchanged.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetMicCount(
) : IProtoData {
    override val typeCode: Int
        get() = 800
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebDeviceInfoProto.WGetMicCount.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Returns the byte count of the written message, which is 0 for a message with no fields set.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebDeviceInfoProto.WGetMicCount {
        val builder = WebDeviceInfoProto.WGetMicCount.newBuilder()

        return builder.build()
    }

    @Suppress("UNUSED_PARAMETER")
    fun fromProto(proto: WebDeviceInfoProto.WGetMicCount): WebGetMicCount {

        return this
    }
}
