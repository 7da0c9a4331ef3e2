/*
 * Carries the mute-microphone message, a single optional flag, as IProtoData with type code 8;
 * fromProto reads the flag from a parsed message and toProto writes it back for serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto.WMuteMicrophone
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebMuteMicrophone(
    var mute: Boolean? = null,
) : IProtoData {

    override val typeCode: Int get() = 8

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WMuteMicrophone.parseFrom(input))

    fun fromProto(proto: WMuteMicrophone) : WebMuteMicrophone {
        this.apply {
            // Checking presence keeps null distinct from an explicit false.
            if (proto.hasMute()) {
                mute = proto.mute
            }
        }
        return this
    }

    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WMuteMicrophone {
        val proto = WMuteMicrophone.newBuilder()
        // Null omits the flag instead of sending false.
        mute?.let {
            proto.mute = it
        }
        return proto.build()
    }
}
