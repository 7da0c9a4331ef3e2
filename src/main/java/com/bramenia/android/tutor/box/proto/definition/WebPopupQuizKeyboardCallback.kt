/*
 * Wraps the single-field WPopupQuizKeyboardCallback message: fromProto copies msg only when the
 * message has it, and toProto sets it only when non-null, so null and absence map onto each other.
 * parseFrom and serializeTo follow the same path as the other message classes here: read into this
 * object, or write the message and report its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPopupQuizKeyboardCallback (
    var msg: String? = null
    ) : IProtoData {
        /**
         * Unlike the other classes here, this one reports a typeCode of 0.
         */
        override val typeCode: Int = 0
        
        override fun parseFrom(input: InputStream): IProtoData {
            return fromProto(WebRoomProto.WPopupQuizKeyboardCallback.parseFrom(input))
        }

        override fun serializeTo(output: OutputStream): Int {
            val message = toProto()
            message.writeTo(output)
            return message.serializedSize
        }
    

    fun fromProto(proto: WebRoomProto.WPopupQuizKeyboardCallback): WebPopupQuizKeyboardCallback {
        if (proto.hasMsg()) {
            this@WebPopupQuizKeyboardCallback.msg = proto.msg
        }
        return this@WebPopupQuizKeyboardCallback
    }

    
    fun toProto(): WebRoomProto.WPopupQuizKeyboardCallback {
        return WebRoomProto.WPopupQuizKeyboardCallback.newBuilder().apply {
            if (this@WebPopupQuizKeyboardCallback.msg != null) {
                setMsg(this@WebPopupQuizKeyboardCallback.msg!!)
            }
        }.build()
    }
}
