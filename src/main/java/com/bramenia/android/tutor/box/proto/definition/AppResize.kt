/*
 * Represents a resize notice with no fields, so it signals only through its type code.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppResize : IProtoData {
    override val typeCode = 10602

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        // A message with nothing set serializes to zero bytes, so this returns 0.
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebLifeCycleProto.AResize.parseFrom(input))
    }

    fun toProto(): WebLifeCycleProto.AResize {
        val builder = WebLifeCycleProto.AResize.newBuilder()
        return builder.build()
    }

    /**
     * The parsed message is ignored, and the same instance is returned.
     */
    fun fromProto(proto: WebLifeCycleProto.AResize): AppResize {
        return this
    }
}
