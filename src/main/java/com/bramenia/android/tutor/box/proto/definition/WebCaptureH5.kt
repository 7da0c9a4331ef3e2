/*
 * Converts a capture request made of an upload flag and a WebViewRect region to and from
 * WebUtilProto.WCaptureH5. parseFrom decodes into this object via fromProto, and serializeTo
 * encodes via toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCaptureH5(
    var isUpload: Boolean? = null,
    var rectRatio: WebViewRect? = null,
) : IProtoData {

    override val typeCode: Int
        get() = 9007

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.WCaptureH5.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebUtilProto.WCaptureH5): WebCaptureH5 {
        if (proto.hasIsUpload()) {
            this.isUpload = proto.getIsUpload()
        }
        if (proto.hasRectRatio()) {
            // The nested rectangle is rebuilt as a new WebViewRect on each parse, not merged into
            // the existing one.
            this.rectRatio = WebViewRect().fromProto(proto.getRectRatio())
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebUtilProto.WCaptureH5 {
        val builder = WebUtilProto.WCaptureH5.newBuilder()
        this.isUpload?.let {
            builder.setIsUpload(it)
        }
        // A null rectRatio leaves the field unset; otherwise the nested WebViewRect converts
        // itself with its own toProto.
        this.rectRatio?.let {
            builder.setRectRatio(it.toProto())
        }
        return builder.build()
    }
}
