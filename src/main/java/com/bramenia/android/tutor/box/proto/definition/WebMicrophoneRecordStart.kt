/*
 * Carries the microphone-record-start message and its optional mode as IProtoData with type code
 * 324; parsing fills this instance via fromProto, and serializing writes what toProto rebuilds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMicrophoneRecordStart
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebMicrophoneRecordStart(
    var mode: WMicrophoneRecordStart.Mode? = null,
) : IProtoData {

    override val typeCode: Int get() = 324

    /**
     * Returns this same instance, changed in place, not a new object.
     */
    override fun parseFrom(input: InputStream): IProtoData = fromProto(WMicrophoneRecordStart.parseFrom(input))

    fun fromProto(proto: WMicrophoneRecordStart) : WebMicrophoneRecordStart {
        this.apply {
            if (proto.hasMode()) {
                mode = proto.mode
            }
        }
        return this
    }

    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WMicrophoneRecordStart {
        val proto = WMicrophoneRecordStart.newBuilder()
        // A null mode is left unset, so the receiver sees no mode field at all.
        mode?.let {
            proto.mode = it
        }
        return proto.build()
    }
}
