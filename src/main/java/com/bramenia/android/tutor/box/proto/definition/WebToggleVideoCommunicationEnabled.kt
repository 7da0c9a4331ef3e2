/*
 * Converts a message with a nullable enable flag and a nullable reason to and from the protobuf
 * class WToggleVideoCommunicationEnabled. parseFrom decodes a stream and fills this instance
 * through fromProto. serializeTo goes the other way through toProto. A null property stands for a
 * field that is absent on the wire.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebToggleVideoCommunicationEnabled(
    var enable: Boolean? = null,
    var reason: String? = null,
) : IProtoData {

    override val typeCode: Int = 517

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WToggleVideoCommunicationEnabled.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    /**
     * Fields missing from proto leave the current values untouched, so a reused instance keeps its
     * old data; the method returns this.
     */
    fun fromProto(proto: WebRoomProto.WToggleVideoCommunicationEnabled): WebToggleVideoCommunicationEnabled {
        if (proto.hasEnable()) {
            enable = proto.enable
        }
        if (proto.hasReason()) {
            reason = proto.reason
        }
        return this
    }

    fun toProto(): WebRoomProto.WToggleVideoCommunicationEnabled {
        val builder = WebRoomProto.WToggleVideoCommunicationEnabled.newBuilder()
        enable?.let {
            builder.setEnable(it)
        }
        reason?.let {
            builder.setReason(it)
        }
        return builder.build()
    }

}
