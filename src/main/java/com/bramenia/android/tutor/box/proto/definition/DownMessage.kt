/*
 * Mirrors the DownMessage nested in WebRoomProto.ARadioReceived, carrying a business number, a
 * code and a raw byte payload. parseFrom hands the decoded message to fromProto, which fills
 * present fields into this instance and returns it; serializeTo writes what toProto builds from
 * the non-null fields and returns the size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class DownMessage(
    var business: Int? = null, 
    var code: Int? = null, 
    var data: ByteArray? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.ARadioReceived.DownMessage.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.ARadioReceived.DownMessage): DownMessage {
                    if (proto.hasBusiness()) {
                        this.business = proto.business
                    }
                    if (proto.hasCode()) {
                        this.code = proto.code
                    }
                    if (proto.hasData()) {
                        // toByteArray copies the payload out of the immutable ByteString, so
                        // callers may change this array without touching the message.
                        this.data = proto.data.toByteArray()
                    }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize 
    }

    fun toProto(): com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.ARadioReceived.DownMessage {
        val builder = WebRoomProto.ARadioReceived.DownMessage.newBuilder()
        business?.let {
            builder.setBusiness(it.toInt())
        }
        code?.let {
            builder.setCode(it.toInt())
        }
        data?.let {
            // copyFrom takes a copy, so later edits to data do not alter the built message.
            builder.setData(ByteString.copyFrom(it))
        }
        val proto = builder.build()
        return proto
    }
}
