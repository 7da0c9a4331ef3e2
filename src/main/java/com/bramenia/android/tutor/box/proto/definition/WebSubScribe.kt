/*
 * Maps a subscription request, an event name plus a callback function name, to and from the
 * WSubScribe protobuf message under type code 900. fromProto fills only the fields present in the
 * message and returns this, so parseFrom mutates the receiver and returns it. toProto sets only
 * non-null fields.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebSubScribe(var callbackFn: String? = null, var eventName: String? = null): IProtoData {
    override val typeCode = 900

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebBizEventProto.WSubScribe.parseFrom(input))
    }


    fun fromProto(proto: WebBizEventProto.WSubScribe): WebSubScribe {

        // Absent fields leave the current value untouched instead of resetting it to null.
        if (proto.hasCallbackFn()) {
            this.callbackFn = proto.callbackFn
        }

        if (proto.hasEventName()) {
            this.eventName = proto.eventName
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }


    fun toProto(): WebBizEventProto.WSubScribe {
        val commonBuilder = WebBizEventProto.WSubScribe.newBuilder()

        // A null property leaves the field unset, so hasCallbackFn is false on the decoding side.
        this.callbackFn?.run {
            commonBuilder.callbackFn = this
        }

        this.eventName?.run {
            commonBuilder.eventName = this
        }

        return commonBuilder.build()
    }
}
