/*
 * Holds one answer sheet element (element type, icon type, title and maximum input length) as
 * nullable values, and converts it to and from the WebRoomProto message. Decoding runs parseFrom
 * into fromProto on this instance. Encoding runs toProto and then serializeTo, which writes the
 * bytes and reports their count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class QuizAnswerSheetElement(
        var type: WebRoomProto.QuizAnswerSheetElement.ElementType? = null,
        var iconType: WebRoomProto.QuizAnswerSheetElement.IconType? = null,
        var title: String? = null,
        var maxInputLength: Int? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val protoData = WebRoomProto.QuizAnswerSheetElement.parseFrom(input)
        return fromProto(protoData)
    }

    /**
     * Copies only fields the message reports as present, so reusing one instance across messages
     * can carry over values from an earlier parse.
     */
    fun fromProto(proto: WebRoomProto.QuizAnswerSheetElement): QuizAnswerSheetElement {
        if (proto.hasType()) {
            type = proto.type
        }
        if (proto.hasIconType()) {
            iconType = proto.iconType
        }
        if (proto.hasTitle()) {
            title = proto.title
        }
        if (proto.hasMaxInputLength()) {
            maxInputLength = proto.maxInputLength
        }
        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    /**
     * Null fields are left unset in the builder, which keeps null out of the protobuf setters,
     * since they reject it.
     */
    fun toProto(): WebRoomProto.QuizAnswerSheetElement {
        val builder0 = WebRoomProto.QuizAnswerSheetElement.newBuilder()
        type?.let {
            builder0.type = it
        }
        iconType?.let {
            builder0.iconType = it
        }
        title?.let {
            builder0.title = it
        }
        maxInputLength?.let {
            builder0.maxInputLength = it
        }
        return builder0.build()
    }
}
