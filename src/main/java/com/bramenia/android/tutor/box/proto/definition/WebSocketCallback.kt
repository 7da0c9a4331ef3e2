/*
 * Carries a callback name with optional payload and error bytes between Kotlin and the generated
 * WebSocketCallback message. parseFrom decodes a stream into fromProto, which fills only the
 * fields the message marks as present. serializeTo writes the message built by toProto and reports
 * its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebSocketCallback(
    var callbackFn: String? = null,
    var payload: ByteArray? = null,
    var error: ByteArray? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCommonProto.WebSocketCallback.parseFrom(input))
    }

    fun fromProto(target: WebCommonProto.WebSocketCallback): WebSocketCallback {
        if (target.hasCallbackFn()) {
            callbackFn = target.callbackFn
        }
        if (target.hasPayload()) {
            // toByteArray copies the bytes out, so later changes to this array don't touch the
            // parsed message.
            payload = target.payload.toByteArray()
        }
        if (target.hasError()) {
            error = target.error.toByteArray()
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCommonProto.WebSocketCallback {
        val target = WebCommonProto.WebSocketCallback.newBuilder()
        callbackFn?.let {
            target.callbackFn = it
        }
        payload?.let {
            // copyFrom copies the array, so changing payload after toProto doesn't alter the built
            // message.
            target.payload = ByteString.copyFrom(it)
        }
        error?.let {
            target.error = ByteString.copyFrom(it)
        }
        return target.build()
    }
}
