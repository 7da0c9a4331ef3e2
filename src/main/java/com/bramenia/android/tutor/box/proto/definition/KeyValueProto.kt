/*
 * Holds one string key/value pair and copies it to and from the common protobuf message while
 * keeping presence: a null property is not set on the builder, and a field the message lacks is
 * not copied.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class KeyValueProto(
        var key: String? = null,
        var value: String? = null
) : IProtoData {
    override val typeCode = 0

    /**
     * parseFrom reads the stream to its end and merges into this object, so an instance reused
     * after an earlier parse may keep stale values.
     */
    override fun parseFrom(input: InputStream): IProtoData =
            fromProto(WebCommonProto.KeyValueProto.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int =
            toProto().let {
                it.writeTo(output)
                it.serializedSize
            }

    fun fromProto(proto: WebCommonProto.KeyValueProto): KeyValueProto = apply {
        if(proto.hasKey()) {
            key = proto.key
        }

        if(proto.hasValue()) {
            value = proto.value
        }

    }

    fun toProto(): WebCommonProto.KeyValueProto = WebCommonProto.KeyValueProto.newBuilder().also { builder ->
        key?.let {
            builder.key = it
        }

        value?.let {
            builder.value = it
        }

    }.build()
}
