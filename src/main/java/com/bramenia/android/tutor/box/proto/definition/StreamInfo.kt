/*
 * Holds a stream's key and three ssrc values as a nullable Kotlin view of the protobuf StreamInfo
 * message. fromProto fills it from a parsed message and builds the key with StreamKey's fromProto.
 * toProto rebuilds the message, and serializeTo writes it and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 流信息
 */
class StreamInfo(
        var streamKey: StreamKey? = null,
        var ssrc: Long? = null,
        var fecSsrc: Long? = null,
        var nackSsrc: Long? = null
): IProtoData {

    override var typeCode = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.StreamInfo.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * Only fields the message reports as set are copied; the others keep their current values.
     */
    fun fromProto(proto: WebRoomProto.StreamInfo): StreamInfo {
        if (proto.hasStreamKey()) {
            streamKey= StreamKey().fromProto(proto.streamKey)
        }
        if (proto.hasSsrc()) {
            ssrc = proto.ssrc
        }
        if (proto.hasFecSsrc()) {
            fecSsrc = proto.fecSsrc
        }
        if (proto.hasNackSsrc()) {
            nackSsrc = proto.nackSsrc
        }
        return this
    }
    
    fun toProto(): WebRoomProto.StreamInfo {
        val builder = WebRoomProto.StreamInfo.newBuilder()
        streamKey?.apply {
            builder.streamKey = this.toProto()
        }
        // A null ssrc leaves the builder field unset, so hasSsrc is false when the message is read
        // back.
        ssrc?.apply {
            builder.ssrc = this
        }
        fecSsrc?.apply {
            builder.fecSsrc = this
        }
        nackSsrc?.apply {
            builder.nackSsrc = this
        }
        return builder.build()
    }
}
