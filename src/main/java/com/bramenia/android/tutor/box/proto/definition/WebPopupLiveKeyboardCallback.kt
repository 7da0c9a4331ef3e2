/*
 * Carries the text returned from the live-keyboard popup in the WPopupLiveKeyboardCallback
 * message, with parseFrom and serializeTo passing through fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebPopupLiveKeyboardCallback(
        var msg: String? = null
) : IProtoData
{
    override val typeCode: Int = 0

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // Reads the stream to its end as one message, and a malformed payload surfaces as an
        // IOException from the generated parser.
        return fromProto(WebRoomProto.WPopupLiveKeyboardCallback.parseFrom(input))
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.WPopupLiveKeyboardCallback): WebPopupLiveKeyboardCallback {
        if (proto.hasMsg()) msg = proto.msg
        return this
    }

    fun toProto(): WebRoomProto.WPopupLiveKeyboardCallback {
        val builder = WebRoomProto.WPopupLiveKeyboardCallback.newBuilder()
        // A null msg is omitted, while an empty string is still written as present.
        msg?.let { builder.setMsg(it) }
        return builder.build()
    }

}
