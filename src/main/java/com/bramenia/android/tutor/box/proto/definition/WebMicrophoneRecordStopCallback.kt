/*
 * Carries the microphone-record-stop callback and its optional info string as IProtoData with type
 * code 0; fromProto copies a parsed message into this object and toProto builds the message that
 * serializeTo writes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMicrophoneRecordStopCallback
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebMicrophoneRecordStopCallback(
    var info: String? = null,
) : IProtoData {

    override val typeCode: Int get() = 0

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WMicrophoneRecordStopCallback.parseFrom(input))

    fun fromProto(proto: WMicrophoneRecordStopCallback) : WebMicrophoneRecordStopCallback {
        this.apply {
            // info only changes when the message carries it, so parsing never clears it.
            if (proto.hasInfo()) {
                info = proto.info
            }
        }
        return this
    }

    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WMicrophoneRecordStopCallback {
        val proto = WMicrophoneRecordStopCallback.newBuilder()
        // A null info is simply left out.
        info?.let {
            proto.info = it
        }
        return proto.build()
    }
}
