/*
 * Converts between this object and a WebUiProto.WSetRightButton message whose only field is a
 * nested NavbarTipInfoProto content. Reading goes from parseFrom to fromProto, which builds a
 * fresh NavbarTipInfoProto from the nested message; writing goes from serializeTo to toProto,
 * which embeds the nested object's own toProto result.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * @see com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
 */
class WebSetRightButton(
    var content: NavbarTipInfoProto? = null

) : IProtoData {
    override val typeCode: Int = 205
    override fun parseFrom(input: InputStream): IProtoData =
        fromProto(WebUiProto.WSetRightButton.parseFrom(input))

    fun fromProto(proto: WebUiProto.WSetRightButton) = this.apply {
        if (proto.hasContent()) {
            content = NavbarTipInfoProto().fromProto(proto.content)
        }
    }

    /**
     * Writes the message to the stream without closing it and returns the number of bytes written.
     */
    override fun serializeTo(output: OutputStream): Int {
        return toProto().let {
            it.writeTo(output)
            it.serializedSize
        }
    }

    fun toProto(): WebUiProto.WSetRightButton {
        val builder = WebUiProto.WSetRightButton.newBuilder()
        content?.let {
            builder.setContent(it.toProto())
        }
        return builder.build()
    }
}
