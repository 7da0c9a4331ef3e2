/*
 * Wraps one optional conflict flag and converts it to and from the
 * WebRoomProto.WCheckStatusConflictCallback message. Data flows from toProto into serializeTo on
 * the way out and from parseFrom into fromProto on the way in, both acting on this mutable
 * instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCheckStatusConflictCallback (
        var conflict: Boolean? = null
) : IProtoData {
    /**
     * Zero, as in the other callback classes.
     */
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WCheckStatusConflictCallback.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * Three states survive a round trip: null stays unset, while true and false are both set
     * explicitly, so the reader can tell false from missing.
     */
    fun toProto(): WebRoomProto.WCheckStatusConflictCallback {
        val builder = WebRoomProto.WCheckStatusConflictCallback.newBuilder()
        val conflict = this.conflict
        if (conflict != null) {
            builder.setConflict(conflict)
        }
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.WCheckStatusConflictCallback): WebCheckStatusConflictCallback {
        if (proto.hasConflict()) {
            this.conflict = proto.conflict
        }
        return this
    }
}
