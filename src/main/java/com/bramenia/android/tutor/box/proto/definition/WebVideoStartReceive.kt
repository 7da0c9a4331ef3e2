/*
 * Converts a video receive start request, which holds an optional VideoTrackInfo and an optional
 * WebViewRect, to and from WVideoStartReceive. Null properties are left unset when encoding, and
 * absent fields are skipped when decoding.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebVideoStartReceive(
    var info: VideoTrackInfo? = null,
    var rect: WebViewRect? = null,
) : IProtoData {

    override val typeCode: Int = 310

    /**
     * Reads the whole stream as one message and fills this instance, so the stream must hold
     * nothing after the message.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WVideoStartReceive.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    /**
     * Absent fields keep their current values rather than being cleared.
     */
    fun fromProto(proto: WebMediaProto.WVideoStartReceive): WebVideoStartReceive {
        if (proto.hasInfo()) {
            info = VideoTrackInfo().fromProto(proto.info)
        }
        if (proto.hasRect()) {
            rect = WebViewRect().fromProto(proto.rect)
        }
        return this
    }

    fun toProto(): WebMediaProto.WVideoStartReceive {
        val builder = WebMediaProto.WVideoStartReceive.newBuilder()
        info?.let {
            builder.setInfo(it.toProto())
        }
        rect?.let {
            builder.setRect(it.toProto())
        }
        return builder.build()
    }

}
