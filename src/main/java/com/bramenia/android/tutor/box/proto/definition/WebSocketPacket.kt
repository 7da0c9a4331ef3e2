/*
 * Mirrors the WebSocketPacket protobuf message as a Kotlin holder with a byte payload and a
 * callback name. fromProto copies the present fields onto this instance and returns it, so
 * parseFrom yields the same object it was called on. toProto builds a new message, and serializeTo
 * writes it and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebSocketPacket(
    var payload: ByteArray? = null,
    var callbackFn: String? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCommonProto.WebSocketPacket.parseFrom(input))
    }

    fun fromProto(target: WebCommonProto.WebSocketPacket): WebSocketPacket {
        if (target.hasPayload()) {
            payload = target.payload.toByteArray()
        }
        if (target.hasCallbackFn()) {
            callbackFn = target.callbackFn
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // serializedSize equals the number of bytes writeTo just emitted, because writeTo writes
        // no length prefix.
        return proto.serializedSize
    }

    fun toProto(): WebCommonProto.WebSocketPacket {
        val target = WebCommonProto.WebSocketPacket.newBuilder()
        payload?.let {
            target.payload = ByteString.copyFrom(it)
        }
        callbackFn?.let {
            target.callbackFn = it
        }
        return target.build()
    }
}
