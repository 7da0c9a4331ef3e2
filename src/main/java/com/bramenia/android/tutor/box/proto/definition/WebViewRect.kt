/*
 * Holds four optional float ratios and converts them to and from the WebCommonProto.WebViewRect
 * protobuf message. parseFrom decodes bytes and passes the message to fromProto, and serializeTo
 * builds the message with toProto, writes it and returns its encoded size. Each ratio moves on its
 * own, guarded by its has-check when reading and by a null check when writing.
 */
package com.bramenia.android.tutor.box.proto.definition

import java.io.InputStream
import java.io.OutputStream

class WebViewRect(
    var leftRatio: Float? = null,  //相对于父视图的左边距比例
    var topRatio: Float? = null,  //相对于父视图的上边距比例
    var widthRatio: Float? = null,  //相对于父视图的宽度比例
    var heightRatio: Float? = null  //相对于父视图的高度比例
): com.bramenia.android.box.proto.base.IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): com.bramenia.android.box.proto.base.IProtoData {
        return fromProto(com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.WebViewRect.parseFrom(input))
    }

    /**
     * Only fields present in the message are copied, and absent ones keep their current values, so
     * parsing into a fresh instance leaves them null.
     */
    fun fromProto(proto : com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.WebViewRect): WebViewRect {
        if (proto.hasLeftRatio()) {
            leftRatio = proto.leftRatio
        }

        if (proto.hasTopRatio()) {
            topRatio = proto.topRatio
        }

        if (proto.hasWidthRatio()) {
            widthRatio = proto.widthRatio
        }

        if (proto.hasHeightRatio()) {
            heightRatio = proto.heightRatio
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto() : com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.WebViewRect{
        val builder = com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.WebViewRect.newBuilder()
        // With leftRatio 0.1f and the rest null, only leftRatio is written, and a fresh reader
        // ends up with 0.1f plus three nulls.
        leftRatio?.let { builder.setLeftRatio(it) }
        topRatio?.let { builder.setTopRatio(it) }
        widthRatio?.let { builder.setWidthRatio(it) }
        heightRatio?.let { builder.setHeightRatio(it) }
        return builder.build()
    }
}
