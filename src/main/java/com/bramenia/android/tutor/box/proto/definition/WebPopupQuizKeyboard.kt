/*
 * Converts between this mutable object and the WPopupQuizKeyboard protobuf message, with null
 * properties meaning absent fields. fromProto copies only present fields and returns this, which
 * parseFrom hands back. toProto sets only non-null properties, and serializeTo writes that message
 * and returns its byte size. The two buttons convert through QuizButton's own methods.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPopupQuizKeyboard (
    var initMsg: String? = null,
    var limit: Int? = null,
    var title: String? = null,
    var leftButton: QuizButton? = null,
    var rightButton: QuizButton? = null
    ) : IProtoData {
        /**
         * Fixed code reported through IProtoData; always 521 for this class.
         */
        override val typeCode: Int = 521
        
        override fun parseFrom(input: InputStream): IProtoData {
            return fromProto(WebRoomProto.WPopupQuizKeyboard.parseFrom(input))
        }

        override fun serializeTo(output: OutputStream): Int {
            val message = toProto()
            message.writeTo(output)
            return message.serializedSize
        }
    

    /**
     * Absent fields leave the matching property unchanged, so limit stays null on a fresh instance
     * and an earlier value survives on a reused one.
     */
    fun fromProto(proto: WebRoomProto.WPopupQuizKeyboard): WebPopupQuizKeyboard {
        if (proto.hasInitMsg()) {
            this@WebPopupQuizKeyboard.initMsg = proto.initMsg
        }
        if (proto.hasLimit()) {
            this@WebPopupQuizKeyboard.limit = proto.limit
        }
        if (proto.hasTitle()) {
            this@WebPopupQuizKeyboard.title = proto.title
        }
        if (proto.hasLeftButton()) {
            this@WebPopupQuizKeyboard.leftButton = QuizButton().fromProto(proto.leftButton)
        }
        if (proto.hasRightButton()) {
            this@WebPopupQuizKeyboard.rightButton = QuizButton().fromProto(proto.rightButton)
        }
        return this@WebPopupQuizKeyboard
    }

    
    fun toProto(): WebRoomProto.WPopupQuizKeyboard {
        return WebRoomProto.WPopupQuizKeyboard.newBuilder().apply {
            if (this@WebPopupQuizKeyboard.initMsg != null) {
                setInitMsg(this@WebPopupQuizKeyboard.initMsg!!)
            }
            // limit is written whenever it is non-null, including 0, which then reads back as
            // present with value 0.
            if (this@WebPopupQuizKeyboard.limit != null) {
                setLimit(this@WebPopupQuizKeyboard.limit!!)
            }
            if (this@WebPopupQuizKeyboard.title != null) {
                setTitle(this@WebPopupQuizKeyboard.title!!)
            }
            if (this@WebPopupQuizKeyboard.leftButton != null) {
                setLeftButton(this@WebPopupQuizKeyboard.leftButton!!.toProto())
            }
            if (this@WebPopupQuizKeyboard.rightButton != null) {
                setRightButton(this@WebPopupQuizKeyboard.rightButton!!.toProto())
            }
        }.build()
    }
}
