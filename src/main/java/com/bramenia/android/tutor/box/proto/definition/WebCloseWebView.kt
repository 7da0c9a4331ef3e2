/*
 * Wraps the field-less WCloseWebView protobuf message. Reading decodes and discards the message
 * and returns this same object. Writing builds an empty message, writes it to the stream and
 * returns its serialized size, which is zero.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 *  关闭互动页即ＷebView所在页面
 *
 */
class WebCloseWebView : IProtoData {
    /**
     * Constant for every instance; no field affects it.
     */
    override val typeCode: Int
        get() = 400

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WCloseWebView.parseFrom(input))
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    fun toProto(): WebNavigateProto.WCloseWebView = WebNavigateProto.WCloseWebView.newBuilder().build()

    fun fromProto(proto: WebNavigateProto.WCloseWebView) = this
}
