/*
 * Represents the empty WebLifeCycleProto.WClose message under typeCode 602. toProto always builds
 * an empty message and fromProto keeps nothing from what was parsed, so every instance is
 * interchangeable.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebClose : IProtoData {
    override val typeCode: Int = 602

    /**
     * Consumes the input to its end and throws if it is not a valid WClose encoding, otherwise
     * returns this.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.WClose.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebLifeCycleProto.WClose {
        return WebLifeCycleProto.WClose.newBuilder().build()
    }

    fun fromProto(proto: WebLifeCycleProto.WClose): WebClose {
        return this
    }
}
