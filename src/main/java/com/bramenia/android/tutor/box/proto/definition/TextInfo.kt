/*
 * Maps the three text fields of WebSpeakingProto.WShowSpeaking.TextInfo (initType, text and
 * multiTexts) to nullable properties and back. Null means absent in both directions: fromProto
 * copies only the fields that are present, and toProto sets only the properties that are not null.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class TextInfo(
        var initType: WebSpeakingProto.WShowSpeaking.InitType? = null,
        var text: String? = null,
        var multiTexts: String? = null
) : IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        // parseFrom reads the stream to its end as one message and throws on malformed bytes.
        val proto = WebSpeakingProto.WShowSpeaking.TextInfo.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebSpeakingProto.WShowSpeaking.TextInfo): TextInfo {
        if (proto.hasInitType()) this.initType = proto.initType
        if (proto.hasText()) this.text = proto.text
        if (proto.hasMultiTexts()) this.multiTexts = proto.multiTexts
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WShowSpeaking.TextInfo {
        val builder = WebSpeakingProto.WShowSpeaking.TextInfo.newBuilder()
        initType?.let { builder.initType = it }
        text?.let { builder.text = it }
        multiTexts?.let { builder.multiTexts = it }
        return builder.build()
    }
}
