/*
 * Converts a fieldless web room message between a protobuf stream and this object, with a fixed
 * typeCode of 516.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebDismissLiveKeyboard : IProtoData {
    override val typeCode: Int = 516

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WDismissLiveKeyboard.parseFrom(input))
    }

    /**
     * The returned count is the built message's serializedSize; with no fields set it is normally
     * zero, so nothing is written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebRoomProto.WDismissLiveKeyboard {
        val proto = WebRoomProto.WDismissLiveKeyboard.newBuilder()

        return proto.build()
    }

    /**
     * The argument is unused because there is nothing to copy, and returning this makes parseFrom
     * hand back the receiver itself.
     */
    fun fromProto(proto: WebRoomProto.WDismissLiveKeyboard): WebDismissLiveKeyboard {
        return this
    }
}
