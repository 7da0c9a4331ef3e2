/*
 * Wraps a WebUiProto.WSetTitle message whose single field is a nested NavbarTipInfoProto content,
 * converting it both ways; the nested conversion is handed to NavbarTipInfoProto's own fromProto
 * and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * @see com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
 */
class WebSetTitle(
    var content: NavbarTipInfoProto? = null

) : IProtoData {
    override val typeCode: Int = 203
    override fun parseFrom(input: InputStream): IProtoData =
        fromProto(WebUiProto.WSetTitle.parseFrom(input))

    /**
     * A new NavbarTipInfoProto is built on each parse, so an earlier content object on this
     * instance is replaced rather than updated.
     */
    fun fromProto(proto: WebUiProto.WSetTitle) = this.apply {
        if (proto.hasContent()) {
            content = NavbarTipInfoProto().fromProto(proto.content)
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().let {
            it.writeTo(output)
            it.serializedSize
        }
    }

    fun toProto(): WebUiProto.WSetTitle {
        val builder = WebUiProto.WSetTitle.newBuilder()
        content?.let {
            builder.setContent(it.toProto())
        }
        return builder.build()
    }
}
