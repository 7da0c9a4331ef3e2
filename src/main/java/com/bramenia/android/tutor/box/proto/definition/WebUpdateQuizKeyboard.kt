/*
 * Converts a quiz keyboard update with optional left and right QuizButton values to and from
 * WUpdateQuizKeyboard. Decoding runs parseFrom and then fromProto, and encoding runs toProto and
 * then writeTo. Each button is converted by QuizButton's own methods.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebUpdateQuizKeyboard(
    var leftButton: QuizButton? = null,
    var rightButton: QuizButton? = null,
) : IProtoData {

    override val typeCode: Int = 523

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WUpdateQuizKeyboard.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun fromProto(proto: WebRoomProto.WUpdateQuizKeyboard): WebUpdateQuizKeyboard {
        if (proto.hasLeftButton()) {
            leftButton = QuizButton().fromProto(proto.leftButton)
        }
        if (proto.hasRightButton()) {
            rightButton = QuizButton().fromProto(proto.rightButton)
        }
        return this
    }

    /**
     * A null button leaves its field unset, so the receiving fromProto sees the matching has check
     * as false and keeps that side null. For example, a keyboard with only a left button comes
     * back with left set and right null.
     */
    fun toProto(): WebRoomProto.WUpdateQuizKeyboard {
        val builder = WebRoomProto.WUpdateQuizKeyboard.newBuilder()
        leftButton?.let {
            builder.setLeftButton(it.toProto())
        }
        rightButton?.let {
            builder.setRightButton(it.toProto())
        }
        return builder.build()
    }

}
