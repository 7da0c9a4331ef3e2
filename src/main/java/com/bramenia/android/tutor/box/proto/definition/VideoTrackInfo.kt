/*
 * Converts a video track record between WebMediaProto.VideoTrackInfo and nullable Kotlin
 * properties, one per optional field. parseFrom reads a message and hands it to fromProto, which
 * fills this object; serializeTo builds the message through toProto and writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class VideoTrackInfo(
    var type: WebMediaProto.VideoTrackType? = null,
    var groupId: Long? = null,
    var userId: Int? = null,
    var ssrc: Long? = null,
    var ssrcFec: Long? = null,
    var ssrcNack: Long? = null
) : IProtoData {

    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val message = WebMediaProto.VideoTrackInfo.parseFrom(input)
        return fromProto(message)
    }

    /**
     * Only fields the message has are copied; the rest keep whatever this object held before, and
     * the same object is returned.
     */
    fun fromProto(proto: WebMediaProto.VideoTrackInfo): VideoTrackInfo {
        if (proto.hasType()) {
            this.type = proto.type
        }
        if (proto.hasGroupId()) {
            this.groupId = proto.groupId
        }
        if (proto.hasUserId()) {
            this.userId = proto.userId
        }
        if (proto.hasSsrc()) {
            this.ssrc = proto.ssrc
        }
        if (proto.hasSsrcFec()) {
            this.ssrcFec = proto.ssrcFec
        }
        if (proto.hasSsrcNack()) {
            this.ssrcNack = proto.ssrcNack
        }
        return this
    }

    /**
     * The return value is the byte count writeTo produced, taken from the message's
     * serializedSize.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * Each null property stays unset in the message, so the receiver's has-checks can tell absent
     * from zero, for example ssrc null versus ssrc 0.
     */
    fun toProto(): WebMediaProto.VideoTrackInfo {
        val builder = WebMediaProto.VideoTrackInfo.newBuilder()

        this.type?.let {
            builder.type = it
        }
        this.groupId?.let {
            builder.groupId = it
        }
        this.userId?.let {
            builder.userId = it
        }
        this.ssrc?.let {
            builder.ssrc = it
        }
        this.ssrcFec?.let {
            builder.ssrcFec = it
        }
        this.ssrcNack?.let {
            builder.ssrcNack = it
        }

        return builder.build()
    }

}
