/*
 * Converts the WebRoomProto WRegisterRadioMessage message, which holds only a repeated list of
 * patterns, to and from this object. Each element is handled by RadioMessagePattern's own
 * fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * [com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WRegisterRadioMessage]
 */
class WebRegisterRadioMessage(

    var pattern: List<RadioMessagePattern>? = null

) : IProtoData {

    override val typeCode: Int
        get() = 518

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WRegisterRadioMessage.parseFrom(input))
    }

    fun fromProto(proto: WebRoomProto.WRegisterRadioMessage): WebRegisterRadioMessage {
        // A message with zero patterns leaves pattern untouched instead of setting an empty list.
        // After parsing into a fresh instance, the field therefore reads null.
        proto.takeIf { it.patternCount > 0 }?.let {
            pattern = it.patternList.map { item -> RadioMessagePattern().fromProto(item) }
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WRegisterRadioMessage {
        val builder = WebRoomProto.WRegisterRadioMessage.newBuilder()
        // Each RadioMessagePattern becomes its own message, in list order, and all are added in
        // one call.
        pattern?.map { it.toProto() }?.let { builder.addAllPattern(it) }
        return builder.build()
    }

}
