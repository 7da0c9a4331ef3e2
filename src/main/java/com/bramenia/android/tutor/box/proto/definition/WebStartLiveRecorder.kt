/*
 * Converts a live-recorder start request, made of audio track info and a group of users, between a
 * Kotlin holder and its generated protobuf message. parseFrom reads the stream into a message and
 * passes it to fromProto, which hands each nested field to AudioTrackInfo or GroupUsers. toProto
 * does the reverse, and serializeTo writes the result.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebStartLiveRecorder(
    var info: AudioTrackInfo? = null,
    var groupUsers: GroupUsers? = null
) : IProtoData {

    override val typeCode: Int
        get() = 9

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.WStartLiveRecorder.parseFrom(input))
    }

    /**
     * This writes onto the receiver, so a reused instance keeps any field the new message lacks.
     */
    fun fromProto(target: WebSpeakingProto.WStartLiveRecorder): WebStartLiveRecorder {
        if (target.hasInfo()) {
            info = AudioTrackInfo().fromProto(target.info)
        }
        if (target.hasGroupUsers()) {
            groupUsers = GroupUsers().fromProto(target.groupUsers)
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WStartLiveRecorder {
        val target = WebSpeakingProto.WStartLiveRecorder.newBuilder()
        info?.let {
            target.info = it.toProto()
        }
        groupUsers?.let {
            target.groupUsers = it.toProto()
        }
        return target.build()
    }
}
