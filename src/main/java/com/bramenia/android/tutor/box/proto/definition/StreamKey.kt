/*
 * Identifies a stream by user id, stream type and a hashCode value, and converts to and from the
 * protobuf StreamKey message. fromProto copies the set fields into this instance and returns it,
 * and toProto builds a message from the non-null ones. parseFrom and serializeTo read and write
 * that message on streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 流的唯一键
 */
class StreamKey(
        var userId: Int? = null,
        var streamType: WebRoomProto.StreamKey.StreamType? = null,
        var hashCode: Int? = null
): IProtoData {

    override var typeCode = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.StreamKey.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.StreamKey): StreamKey {
        if (proto.hasUserId()) {
            userId = proto.userId
        }
        if (proto.hasStreamType()) {
            streamType = proto.streamType
        }
        // Copies the message's hashCode field, which is separate from the hashCode() function that
        // every Kotlin object has.
        if (proto.hasHashCode()) {
            hashCode = proto.hashCode
        }
        return this
    }

    fun toProto(): WebRoomProto.StreamKey {
        val builder = WebRoomProto.StreamKey.newBuilder()
        userId?.apply {
            builder.userId = this
        }
        streamType?.apply {
            builder.streamType = this
        }
        hashCode?.apply {
            builder.hashCode = this
        }
        return builder.build()
    }
}
