package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * An empty message: parsing consumes and drops the payload, and serializing writes no fields, so
 * the returned size is 0.
 */
class WebFocus : IProtoData {
    override val typeCode: Int = 605

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.WFocus.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebLifeCycleProto.WFocus {
        return WebLifeCycleProto.WFocus.newBuilder().build()
    }

    /**
     * Nothing to copy, so it returns this instance unchanged.
     */
    fun fromProto(proto: WebLifeCycleProto.WFocus): WebFocus {
        return this
    }
}
