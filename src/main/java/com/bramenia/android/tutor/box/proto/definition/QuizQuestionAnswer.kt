/*
 * Wraps the WebRoomProto answer message, whose only field is a repeated list of answer strings,
 * and converts it to and from a nullable Kotlin list.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class QuizQuestionAnswer(
        var answers: List<String>? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val protoData = WebRoomProto.QuizQuestionAnswer.parseFrom(input)
        return fromProto(protoData)
    }

    fun fromProto(proto: WebRoomProto.QuizQuestionAnswer): QuizQuestionAnswer {
        // An empty repeated field is treated like a missing one: answers stays as it was (null on
        // a fresh instance). Serializing an empty list and parsing it back into a new instance
        // therefore gives null, not an empty list.
        if (proto.answersCount > 0) {
            answers = proto.answersList.toList()
        }
        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.QuizQuestionAnswer {
        val builder0 = WebRoomProto.QuizQuestionAnswer.newBuilder()
        answers?.let {
            builder0.addAllAnswers(it)
        }
        return builder0.build()
    }
}
