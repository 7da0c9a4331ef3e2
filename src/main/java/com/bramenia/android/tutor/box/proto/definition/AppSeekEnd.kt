/*
 * Models a seek-end message that carries no data. serializeTo writes an empty
 * WebRoomProto.ASeekEnd, and parseFrom reads one and returns this same instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppSeekEnd : IProtoData {
    override val typeCode = 10509

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebRoomProto.ASeekEnd.parseFrom(input))
    }

    fun toProto(): WebRoomProto.ASeekEnd {
        val builder = WebRoomProto.ASeekEnd.newBuilder()
        // No fields are set, so the built message has serializedSize 0 and serializeTo writes
        // nothing to output.
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.ASeekEnd): AppSeekEnd {
        // Any fields in the parsed proto are discarded.
        return this
    }
}
