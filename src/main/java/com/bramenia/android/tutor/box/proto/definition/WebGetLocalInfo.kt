package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * A message with no fields; parsing drops the payload and serializing returns size 0.
 */
class WebGetLocalInfo : IProtoData {
    override val typeCode: Int = 509

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WGetLocalInfo.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WGetLocalInfo {
        return WebRoomProto.WGetLocalInfo.newBuilder().build()
    }

    /**
     * There are no fields to read, so it returns this.
     */
    fun fromProto(proto: WebRoomProto.WGetLocalInfo): WebGetLocalInfo {
        return this
    }
}
