/*
 * Maps a screen-record stop callback with one optional integer code to and from its protobuf
 * message. parseFrom decodes a stream and fills this object through fromProto, while serializeTo
 * encodes it through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class WebScreenRecordStopCallback(
    var code: Int? = null
) : IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WScreenRecordStopCallback.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebMediaProto.WScreenRecordStopCallback): WebScreenRecordStopCallback {
        // An absent code leaves the current value untouched, so a reused instance can carry an old
        // code forward.
        proto.takeIf { it.hasCode() }?.let { code = it.code }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WScreenRecordStopCallback {
        val builder = WebMediaProto.WScreenRecordStopCallback.newBuilder()
        code?.let { builder.code = it }
        return builder.build()
    }


}
