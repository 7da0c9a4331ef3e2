/*
 * Maps a recorder-stop callback that holds one optional recordingInfo string to and from protobuf,
 * with typeCode 0; reading fills this instance, and writing builds a new message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopRecorderCallback(var recordingInfo: String? = null) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStopRecorderCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebSpeakingProto.WStopRecorderCallback): WebStopRecorderCallback {
        // An absent string leaves recordingInfo unchanged, while a present but empty string
        // replaces it.
        if (proto.hasRecordingInfo()){
            this.recordingInfo = proto.recordingInfo
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WStopRecorderCallback {
        val builder = WebSpeakingProto.WStopRecorderCallback.newBuilder()
        // A null recordingInfo is skipped, because the protobuf builder's string setter does not
        // accept null.
        this.recordingInfo?.let {
            builder.recordingInfo = it
        }
        return builder.build()
    }
}
