/*
 * Maps a bell request, made of a sound url, a playback speed, and the string fields onPlay and
 * onEnd, onto its protocol buffer message and back. Every field is optional on both sides: toProto
 * sets only non-null values, and fromProto copies only fields that the message reports as present.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebRingBell(
        var url: String? = null,
        var speed: Float? = null,
        var onPlay: String? = null,
        var onEnd: String? = null) : IProtoData {
    override val typeCode: Int
        get() = 305

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WRingBell.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val msg = toProto()
        msg.writeTo(output)
        return msg.serializedSize
    }

    fun toProto(): WebMediaProto.WRingBell {
        val builder = WebMediaProto.WRingBell.newBuilder()
        // Property syntax here calls the generated builder setters, which reject null strings, so
        // the let guard keeps null from reaching them.
        url?.let { builder.url = it }
        speed?.let { builder.speed = it }
        onPlay?.let { builder.onPlay = it }
        onEnd?.let { builder.onEnd = it }
        return builder.build()
    }

    fun fromProto(proto: WebMediaProto.WRingBell): WebRingBell {

        // Fields missing from the message keep whatever this instance held before, so reusing one
        // object across decodes can mix values.
        if (proto.hasUrl()) {
            this.url = proto.url
        }
        if (proto.hasSpeed()) {
            this.speed = proto.speed
        }
        if (proto.hasOnPlay()) {
            this.onPlay = proto.onPlay
        }
        if (proto.hasOnEnd()) {
            this.onEnd = proto.onEnd
        }
        return this
    }
}
