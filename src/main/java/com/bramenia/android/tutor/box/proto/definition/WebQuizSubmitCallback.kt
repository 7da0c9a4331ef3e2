/*
 * Carries the answers of a quiz submission and converts them to and from
 * WebRoomProto.WQuizSubmitCallback, mapping each answer through QuizQuestionAnswer's own fromProto
 * and toProto. fromProto fills this instance, and serializeTo writes the built message and returns
 * its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebQuizSubmitCallback(
    var questionAnswers: List<QuizQuestionAnswer>? = null
) : IProtoData {
    override val typeCode = 0

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WQuizSubmitCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.WQuizSubmitCallback): WebQuizSubmitCallback {
        // Zero answers leave questionAnswers untouched, so a fresh instance keeps null rather than
        // an empty list.
        if (proto.questionAnswersCount > 0) {
            questionAnswers = proto.questionAnswersList.map { QuizQuestionAnswer().fromProto(it) }
        }
        return this
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto(): WebRoomProto.WQuizSubmitCallback = WebRoomProto.WQuizSubmitCallback.newBuilder()
        .apply {
            questionAnswers?.let {
                addAllQuestionAnswers(it.map(QuizQuestionAnswer::toProto))
            }
        }
        .build()
}
