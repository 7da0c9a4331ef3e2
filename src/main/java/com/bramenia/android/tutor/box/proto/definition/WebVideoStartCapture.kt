/*
 * Converts a video capture start request, which holds an optional WebViewRect and an optional
 * VideoTrackInfo, to and from WVideoStartCapture. The nested types convert themselves, and this
 * class copies only the parts that are present.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebVideoStartCapture(
    var rect: WebViewRect? = null,
    var info: VideoTrackInfo? = null,
) : IProtoData {

    override val typeCode: Int = 306

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WVideoStartCapture.parseFrom(input))
    }

    /**
     * The returned length and the written bytes come from the same built message, so they always
     * agree.
     */
    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun fromProto(proto: WebMediaProto.WVideoStartCapture): WebVideoStartCapture {
        if (proto.hasRect()) {
            rect = WebViewRect().fromProto(proto.rect)
        }
        if (proto.hasInfo()) {
            info = VideoTrackInfo().fromProto(proto.info)
        }
        return this
    }

    fun toProto(): WebMediaProto.WVideoStartCapture {
        val builder = WebMediaProto.WVideoStartCapture.newBuilder()
        rect?.let {
            builder.setRect(it.toProto())
        }
        info?.let {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }

}
