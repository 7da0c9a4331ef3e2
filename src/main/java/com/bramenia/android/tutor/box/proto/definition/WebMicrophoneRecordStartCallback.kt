/*
 * Carries the microphone-record-start callback and its optional integer code as IProtoData, with a
 * type code of 0; fromProto fills this object from a parsed message and toProto builds one for
 * serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMicrophoneRecordStartCallback
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebMicrophoneRecordStartCallback(
    var code: Int? = null,
) : IProtoData {

    override val typeCode: Int get() = 0

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WMicrophoneRecordStartCallback.parseFrom(input))

    fun fromProto(proto: WMicrophoneRecordStartCallback) : WebMicrophoneRecordStartCallback {
        this.apply {
            // Presence is checked first, so an absent code stays null instead of becoming the
            // protobuf default 0.
            if (proto.hasCode()) {
                code = proto.code
            }
        }
        return this
    }

    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WMicrophoneRecordStartCallback {
        val proto = WMicrophoneRecordStartCallback.newBuilder()
        code?.let {
            proto.code = it
        }
        return proto.build()
    }
}
