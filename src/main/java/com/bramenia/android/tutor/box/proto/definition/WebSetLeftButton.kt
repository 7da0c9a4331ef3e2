/*
 * Maps a left-button setting, whose content is a nested navbar tip info object, to and from its UI
 * protobuf message. The nested part converts through NavbarTipInfoProto's own fromProto and
 * toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class WebSetLeftButton(
	var content: NavbarTipInfoProto? = null
) : IProtoData {
    override val typeCode: Int = 204

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUiProto.WSetLeftButton.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebUiProto.WSetLeftButton): WebSetLeftButton {
        // Content is replaced by a newly built NavbarTipInfoProto only when present; otherwise the
        // old content stays.
        proto.takeIf { it.hasContent() }?.let { this.content = NavbarTipInfoProto().fromProto(it.content) }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUiProto.WSetLeftButton {
        val builder = WebUiProto.WSetLeftButton.newBuilder()
        content?.let { builder.content = it.toProto() }
        return builder.build()
    }


}
