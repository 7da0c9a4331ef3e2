/*
 * Carries the microphone-record-stop message, which has no fields, as IProtoData with type code
 * 325; parsing and writing only move an empty message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMicrophoneRecordStop
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebMicrophoneRecordStop(

) : IProtoData {

    override val typeCode: Int get() = 325

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WMicrophoneRecordStop.parseFrom(input))

    /**
     * No field is set, so nothing is written and the returned size is 0.
     */
    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WMicrophoneRecordStop {
        val proto = WMicrophoneRecordStop.newBuilder()
        return proto.build()
    }

    fun fromProto(proto: WMicrophoneRecordStop) : WebMicrophoneRecordStop {
        return this
    }

}
