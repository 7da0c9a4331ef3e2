/*
 * Converts a fieldless web room message between a protobuf stream and this object, with a fixed
 * typeCode of 522.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebDismissQuizKeyboard : IProtoData {
    override val typeCode: Int = 522

    /**
     * The stream is still parsed, so malformed input throws here even though no data is kept
     * afterwards.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WDismissQuizKeyboard.parseFrom(input))
    }

    /**
     * The returned size matches the bytes writeTo just wrote, which is normally zero because the
     * built message has no fields set.
     */
    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebRoomProto.WDismissQuizKeyboard {
        val proto = WebRoomProto.WDismissQuizKeyboard.newBuilder()

        return proto.build()
    }

    fun fromProto(proto: WebRoomProto.WDismissQuizKeyboard): WebDismissQuizKeyboard {
        return this
    }
}
