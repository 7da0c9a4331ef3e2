/*
 * Maps one optional height between this object and a WebUiProto.WSetPageHeight message. parseFrom
 * decodes a message from the stream and copies it in through fromProto, while serializeTo builds a
 * message through toProto, writes it and returns its encoded byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * @see com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
 */
class WebSetPageHeight(
    var height: Double? = null

) : IProtoData {
    override val typeCode: Int = 206
    override fun parseFrom(input: InputStream): IProtoData =
        fromProto(WebUiProto.WSetPageHeight.parseFrom(input))

    /**
     * Only a present height is copied, so an absent one leaves the current value untouched; the
     * method returns this same instance.
     */
    fun fromProto(proto: WebUiProto.WSetPageHeight) = this.apply {
        if (proto.hasHeight()) {
            height = proto.height
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().let {
            it.writeTo(output)
            it.serializedSize
        }
    }

    fun toProto(): WebUiProto.WSetPageHeight {
        val builder = WebUiProto.WSetPageHeight.newBuilder()
        height?.let {
            builder.setHeight(it.toDouble())
        }
        return builder.build()
    }
}
