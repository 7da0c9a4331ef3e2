/*
 * Carries the mute-speaker message, a single optional flag, as IProtoData with type code 314;
 * parsing goes through fromProto into this instance and serializing goes through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMuteSpeaker
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebMuteSpeaker(
    var mute: Boolean? = null,
) : IProtoData {

    override val typeCode: Int get() = 314

    /**
     * Fills this instance and returns it rather than creating a new one.
     */
    override fun parseFrom(input: InputStream): IProtoData = fromProto(WMuteSpeaker.parseFrom(input))

    fun fromProto(proto: WMuteSpeaker) : WebMuteSpeaker {
        this.apply {
            if (proto.hasMute()) {
                mute = proto.mute
            }
        }
        return this
    }

    /**
     * The result is the byte size of the written message.
     */
    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WMuteSpeaker {
        val proto = WMuteSpeaker.newBuilder()
        mute?.let {
            proto.mute = it
        }
        return proto.build()
    }
}
