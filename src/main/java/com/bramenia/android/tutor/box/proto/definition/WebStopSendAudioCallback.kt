/*
 * Converts a send-audio stop callback that holds one optional recordingInfo string to and from
 * protobuf, with typeCode 0; parseFrom fills this instance via fromProto, and serializeTo writes a
 * message built by toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopSendAudioCallback(var recordingInfo: String? = null) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStopSendAudioCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebSpeakingProto.WStopSendAudioCallback): WebStopSendAudioCallback {
        // Only a present field overwrites recordingInfo, so an instance reused across parses can
        // keep a value from an earlier message.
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

    fun toProto(): WebSpeakingProto.WStopSendAudioCallback {
        val builder = WebSpeakingProto.WStopSendAudioCallback.newBuilder()
        // Skipping null keeps the field unset, since the builder setter rejects null strings.
        this.recordingInfo?.let {
            builder.recordingInfo = it
        }
        return builder.build()
    }
}
