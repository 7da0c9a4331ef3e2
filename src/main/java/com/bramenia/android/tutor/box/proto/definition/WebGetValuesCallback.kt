/*
 * Transfers a list of KeyValueProto entries through the WGetValuesCallback message with type code
 * 0, converting each entry with its own toProto and fromProto, while serializeTo writes the built
 * message and returns its size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetValuesCallback(
    var values: List<KeyValueProto>? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebStoreProto.WGetValuesCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebStoreProto.WGetValuesCallback): WebGetValuesCallback {
        if (proto.valuesCount > 0) {
            // Only a message with one or more values replaces the list; each entry becomes a fresh
            // KeyValueProto, in message order.
            this.values = proto.valuesList?.map { KeyValueProto().fromProto(it) }
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebStoreProto.WGetValuesCallback {
        val builder = WebStoreProto.WGetValuesCallback.newBuilder()

        // Null and empty values both produce a message with no entries, so the receiving side
        // cannot tell the two apart.
        builder.takeIf { values != null }?.addAllValues(values?.map { it.toProto() })

        return builder.build()
    }
}
