/*
 * Converts a live-recorder stop message that carries an optional AudioTrackInfo; parseFrom decodes
 * the stream and fromProto fills this instance, while toProto and serializeTo build and write a
 * new message and return its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopLiveRecorder(var info: AudioTrackInfo? = null) : IProtoData {
    override val typeCode: Int
        get() = 12

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStopLiveRecorder.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebSpeakingProto.WStopLiveRecorder): WebStopLiveRecorder {
        // A fresh AudioTrackInfo is built for each decoded info instead of the existing one being
        // updated, and an absent field keeps the old value.
        if (proto.hasInfo()){
            val infoTypebox = AudioTrackInfo()
            this.info = infoTypebox.fromProto(proto.info)
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WStopLiveRecorder {
        val builder = WebSpeakingProto.WStopLiveRecorder.newBuilder()
        this.info?.let {
            builder.info = it.toProto()
        }
        return builder.build()
    }
}
