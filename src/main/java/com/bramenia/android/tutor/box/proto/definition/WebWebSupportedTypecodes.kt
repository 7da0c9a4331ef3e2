/*
 * Wraps an optional list of Int type codes for the WWebSupportedTypecodes protobuf message.
 * Decoding goes from parseFrom into fromProto, and encoding goes through toProto inside
 * serializeTo, which returns the encoded size.
 */
package com.bramenia.android.tutor.box.proto.definition

import java.io.InputStream
import java.io.OutputStream

class WebWebSupportedTypecodes(
    var typecodes: List<Int>? = null
): com.bramenia.android.box.proto.base.IProtoData {
    override val typeCode: Int = 9013

    override fun parseFrom(input: InputStream): com.bramenia.android.box.proto.base.IProtoData {
        return fromProto(com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WWebSupportedTypecodes.parseFrom(input))
    }

    fun fromProto(proto : com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WWebSupportedTypecodes): WebWebSupportedTypecodes {
        // A message with zero entries leaves typecodes untouched, so an empty list that is written
        // out reads back as null on a fresh instance. toList builds a separate Kotlin list from
        // the protobuf one.
        if (proto.typecodesCount > 0) {
            typecodes = proto.typecodesList.toList()
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto() : com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WWebSupportedTypecodes{
        val builder = com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WWebSupportedTypecodes.newBuilder()
        typecodes?.let { builder.addAllTypecodes(it) }
        return builder.build()
    }
}
