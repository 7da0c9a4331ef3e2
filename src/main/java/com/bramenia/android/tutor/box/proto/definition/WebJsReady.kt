/*
 * Represents the field-less WJsReady message under type code 600. Serializing writes an empty
 * message, and parsing only checks and consumes the input.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebJsReady : IProtoData {
    override val typeCode: Int = 600

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }
    override fun parseFrom(input: InputStream): IProtoData {
        // fromProto copies nothing and returns this, so parsing yields the same instance with no
        // state change.
        return fromProto(WebLifeCycleProto.WJsReady.parseFrom(input))
    }
    fun toProto(): WebLifeCycleProto.WJsReady {
        return WebLifeCycleProto.WJsReady.newBuilder().build()
    }
    fun fromProto(proto: WebLifeCycleProto.WJsReady): WebJsReady {
        return this
    }
}
