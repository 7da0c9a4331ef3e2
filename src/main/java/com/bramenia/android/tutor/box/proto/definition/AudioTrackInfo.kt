/*
 * Mirrors WebMediaProto.AudioTrackInfo as a mutable holder whose four nullable fields map one to
 * one onto the message. parseFrom feeds fromProto, which overwrites only the fields the message
 * marks present and returns this same instance, so a reused object keeps earlier values for absent
 * fields. serializeTo goes through toProto, which sets only non-null fields, then writes the
 * message and returns its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AudioTrackInfo(
    var type: WebMediaProto.AudioTrackType? = null, 
    var groupId: Long? = null, 
    var userId: Int? = null, 
    var ssrc: Long? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.AudioTrackInfo.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.AudioTrackInfo): AudioTrackInfo {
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
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // The count comes from the same built message that was written, so it matches the bytes
        // this call put on the stream.
        return proto.serializedSize 
    }

    fun toProto(): com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.AudioTrackInfo {
        val builder = WebMediaProto.AudioTrackInfo.newBuilder()
        type?.let {
            builder.setType(it)
        }
        groupId?.let {
            builder.setGroupId(it.toLong())
        }
        userId?.let {
            builder.setUserId(it.toInt())
        }
        ssrc?.let {
            builder.setSsrc(it.toLong())
        }
        val proto = builder.build()
        return proto
    }
}
