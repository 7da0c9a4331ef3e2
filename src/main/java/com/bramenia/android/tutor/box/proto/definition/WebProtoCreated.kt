/*
 * Wraps an opaque byte payload for WebRoomProto.WProtoCreated, filling this instance through
 * fromProto and encoding through toProto, whose byte size serializeTo returns.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebProtoCreated(
    var data: ByteArray? = null
) : IProtoData {
    override val typeCode: Int = 506

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WProtoCreated.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.WProtoCreated): WebProtoCreated {
        if (proto.hasData()) {
            // toByteArray copies, so the held array is not shared with the parsed message.
            data = proto.data.toByteArray()
        }
        return this
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto(): WebRoomProto.WProtoCreated = WebRoomProto.WProtoCreated.newBuilder()
        .apply {
            // ByteString.copyFrom takes a snapshot, so later edits to data do not change an
            // already built message.
            this@WebProtoCreated.data?.let { setData(ByteString.copyFrom(it)) }
        }
        .build()
}
