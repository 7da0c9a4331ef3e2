/*
 * Mirrors the WPopupQuizAnswerSheet protobuf message as a mutable object whose nullable properties
 * stand for absent fields. Reading runs parseFrom into fromProto, which copies only the fields the
 * message carries. Writing runs serializeTo through toProto, which sets only non-null properties
 * on a fresh builder. Nested buttons and sheet elements convert through their own fromProto and
 * toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPopupQuizAnswerSheet (
    var quizId: Int? = null,
    var currentQuestionId: Int? = null,
    var questionIds: List<Int>? = null,
    var layoutType: WebRoomProto.WPopupQuizAnswerSheet.LayoutType? = null,
    var show: Boolean? = null,
    var animated: Boolean? = null,
    var needLocalStore: Boolean? = null,
    var elements: List<QuizAnswerSheetElement>? = null,
    var title: String? = null,
    var leftButton: QuizButton? = null,
    var rightButton: QuizButton? = null,
    var errorMessage: String? = null,
    var retryCallback: String? = null
    ) : IProtoData {
        /**
         * Fixed code reported through IProtoData; every instance carries 526 regardless of its
         * contents.
         */
        override val typeCode: Int = 526
        
        /**
         * Reads the whole stream as one undelimited message and merges it into this instance,
         * returning this same object.
         */
        override fun parseFrom(input: InputStream): IProtoData {
            return fromProto(WebRoomProto.WPopupQuizAnswerSheet.parseFrom(input))
        }

        override fun serializeTo(output: OutputStream): Int {
            // Kept in a local so the returned size is that of the exact message written.
            val message = toProto()
            message.writeTo(output)
            return message.serializedSize
        }
    

    /**
     * A property whose field is absent keeps its current value, so calling this on a reused
     * instance merges rather than replaces.
     */
    fun fromProto(proto: WebRoomProto.WPopupQuizAnswerSheet): WebPopupQuizAnswerSheet {
        if (proto.hasQuizId()) {
            this@WebPopupQuizAnswerSheet.quizId = proto.quizId
        }
        if (proto.hasCurrentQuestionId()) {
            this@WebPopupQuizAnswerSheet.currentQuestionId = proto.currentQuestionId
        }
        // Repeated fields carry no presence flag, so an empty list leaves questionIds untouched:
        // it stays null on a fresh instance rather than becoming emptyList().
        if (proto.questionIdsCount > 0) {
            this@WebPopupQuizAnswerSheet.questionIds = proto.questionIdsList.toList()
        }
        if (proto.hasLayoutType()) {
            this@WebPopupQuizAnswerSheet.layoutType = proto.layoutType
        }
        if (proto.hasShow()) {
            this@WebPopupQuizAnswerSheet.show = proto.show
        }
        if (proto.hasAnimated()) {
            this@WebPopupQuizAnswerSheet.animated = proto.animated
        }
        if (proto.hasNeedLocalStore()) {
            this@WebPopupQuizAnswerSheet.needLocalStore = proto.needLocalStore
        }
        if (proto.elementsCount > 0) {
            this@WebPopupQuizAnswerSheet.elements = proto.elementsList.map { QuizAnswerSheetElement().fromProto(it) }
        }
        if (proto.hasTitle()) {
            this@WebPopupQuizAnswerSheet.title = proto.title
        }
        if (proto.hasLeftButton()) {
            // Each button side gets its own newly constructed QuizButton, filled by that class's
            // fromProto.
            this@WebPopupQuizAnswerSheet.leftButton = QuizButton().fromProto(proto.leftButton)
        }
        if (proto.hasRightButton()) {
            this@WebPopupQuizAnswerSheet.rightButton = QuizButton().fromProto(proto.rightButton)
        }
        if (proto.hasErrorMessage()) {
            this@WebPopupQuizAnswerSheet.errorMessage = proto.errorMessage
        }
        if (proto.hasRetryCallback()) {
            this@WebPopupQuizAnswerSheet.retryCallback = proto.retryCallback
        }
        return this@WebPopupQuizAnswerSheet
    }

    
    /**
     * Inside apply the receiver is the builder, so the labelled this reads this object's
     * properties while bare setters go to the builder. An unset field reads back as absent,
     * whereas show = false is written and comes back as false.
     */
    fun toProto(): WebRoomProto.WPopupQuizAnswerSheet {
        return WebRoomProto.WPopupQuizAnswerSheet.newBuilder().apply {
            // The properties are var, so Kotlin cannot smart-cast them after the check, and !!
            // re-asserts non-null.
            if (this@WebPopupQuizAnswerSheet.quizId != null) {
                setQuizId(this@WebPopupQuizAnswerSheet.quizId!!)
            }
            if (this@WebPopupQuizAnswerSheet.currentQuestionId != null) {
                setCurrentQuestionId(this@WebPopupQuizAnswerSheet.currentQuestionId!!)
            }
            // Null and an empty list both add nothing, so either comes back as null when read into
            // a fresh instance.
            if (this@WebPopupQuizAnswerSheet.questionIds != null) {
                addAllQuestionIds(this@WebPopupQuizAnswerSheet.questionIds!!)
            }
            if (this@WebPopupQuizAnswerSheet.layoutType != null) {
                setLayoutType(this@WebPopupQuizAnswerSheet.layoutType!!)
            }
            if (this@WebPopupQuizAnswerSheet.show != null) {
                setShow(this@WebPopupQuizAnswerSheet.show!!)
            }
            if (this@WebPopupQuizAnswerSheet.animated != null) {
                setAnimated(this@WebPopupQuizAnswerSheet.animated!!)
            }
            if (this@WebPopupQuizAnswerSheet.needLocalStore != null) {
                setNeedLocalStore(this@WebPopupQuizAnswerSheet.needLocalStore!!)
            }
            if (this@WebPopupQuizAnswerSheet.elements != null) {
                addAllElements(this@WebPopupQuizAnswerSheet.elements!!.map { it.toProto() })
            }
            if (this@WebPopupQuizAnswerSheet.title != null) {
                setTitle(this@WebPopupQuizAnswerSheet.title!!)
            }
            if (this@WebPopupQuizAnswerSheet.leftButton != null) {
                setLeftButton(this@WebPopupQuizAnswerSheet.leftButton!!.toProto())
            }
            if (this@WebPopupQuizAnswerSheet.rightButton != null) {
                setRightButton(this@WebPopupQuizAnswerSheet.rightButton!!.toProto())
            }
            if (this@WebPopupQuizAnswerSheet.errorMessage != null) {
                setErrorMessage(this@WebPopupQuizAnswerSheet.errorMessage!!)
            }
            if (this@WebPopupQuizAnswerSheet.retryCallback != null) {
                setRetryCallback(this@WebPopupQuizAnswerSheet.retryCallback!!)
            }
        }.build()
    }
}
