/*
 * Holds the initial message and limit for a live-keyboard popup request and converts them to and
 * from WebRoomProto.WPopupLiveKeyboard; parseFrom fills this instance from a stream, and
 * serializeTo writes the built message and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebPopupLiveKeyboard(
        var initMsg: String? = null,
        var limit: Int? = null
) : IProtoData
{
    override val typeCode: Int = 515

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WPopupLiveKeyboard.parseFrom(input))
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    // Each field is copied only when present, so a missing limit keeps any earlier value, while an
    // explicit limit of 0 is still taken.
    fun fromProto(proto: WebRoomProto.WPopupLiveKeyboard): WebPopupLiveKeyboard {
        if (proto.hasInitMsg()) initMsg = proto.initMsg
        if (proto.hasLimit()) limit = proto.limit
        return this
    }

    fun toProto(): WebRoomProto.WPopupLiveKeyboard {
        val builder = WebRoomProto.WPopupLiveKeyboard.newBuilder()
        initMsg?.let { builder.setInitMsg(it) }
        limit?.let { builder.setLimit(it) }
        return builder.build()
    }

}
