/*
 * Represents a quiz button's type, disabled flag and click handler string as nullable fields. It
 * round-trips them through the WebRoomProto button message via parseFrom/fromProto and
 * toProto/serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class QuizButton(
        var type: WebRoomProto.QuizButton.QuizButtonType? = null,
        var disable: Boolean? = null,
        var onClick: String? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val protoData = WebRoomProto.QuizButton.parseFrom(input)
        return fromProto(protoData)
    }

    fun fromProto(proto: WebRoomProto.QuizButton): QuizButton {
        if (proto.hasType()) {
            type = proto.type
        }
        // Presence, not value, decides the copy. A message that explicitly sets disable to false
        // still yields disable = false here, whereas an unset one keeps the previous value.
        if (proto.hasDisable()) {
            disable = proto.disable
        }
        if (proto.hasOnClick()) {
            onClick = proto.onClick
        }
        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.QuizButton {
        val builder0 = WebRoomProto.QuizButton.newBuilder()
        type?.let {
            builder0.type = it
        }
        // false is non-null and is therefore written.
        disable?.let {
            builder0.disable = it
        }
        onClick?.let {
            builder0.onClick = it
        }
        return builder0.build()
    }
}
