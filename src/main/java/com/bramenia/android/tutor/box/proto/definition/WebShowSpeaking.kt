/*
 * Converts a speaking-display message between a mutable Kotlin holder and its generated protobuf
 * form. parseFrom decodes a stream and passes the message to fromProto, which copies only the
 * fields that are present into this object. serializeTo builds a fresh message through toProto and
 * writes it out. Null holder fields stay unset on the wire.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebShowSpeaking(
    var index: Int? = null,
    var textInfo: TextInfo? = null,
    var params: List<KeyValueProto>? = null
) : IProtoData {

    override val typeCode: Int
        get() = 13

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.WShowSpeaking.parseFrom(input))
    }

    fun fromProto(target: WebSpeakingProto.WShowSpeaking): WebShowSpeaking {
        if (target.hasIndex()) {
            index = target.index
        }
        if (target.hasTextInfo()) {
            textInfo = TextInfo().fromProto(target.textInfo)
        }
        // An empty repeated list leaves params as it was (null by default), not an empty list.
        // toProto treats null and empty alike and adds no entries.
        if (target.paramsCount > 0) {
            params = target.paramsList.map { KeyValueProto().fromProto(it) }
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WShowSpeaking {
        val target = WebSpeakingProto.WShowSpeaking.newBuilder()
        index?.let {
            target.index = it
        }
        textInfo?.let {
            target.textInfo = it.toProto()
        }
        params?.let {
            target.addAllParams(it.map { it.toProto() })
        }
        return target.build()
    }
}
