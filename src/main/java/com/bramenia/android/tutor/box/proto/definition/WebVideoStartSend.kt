/*
 * Carries an optional video track info between this model and the WVideoStartSend protobuf
 * message. parseFrom decodes the bytes and hands the message to fromProto, which fills this
 * instance, while serializeTo goes the other way through toProto and writes the encoded bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import java.io.InputStream
import java.io.OutputStream

class WebVideoStartSend(
    //视频轨信息
    var info: VideoTrackInfo? = null
): com.bramenia.android.box.proto.base.IProtoData {
    override val typeCode: Int = 308

    override fun parseFrom(input: InputStream): com.bramenia.android.box.proto.base.IProtoData {
        return fromProto(com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStartSend.parseFrom(input))
    }

    /**
     * Mutates and returns this same object, so a message without info keeps whatever info the
     * instance already held instead of clearing it.
     */
    fun fromProto(proto : com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStartSend): WebVideoStartSend {
        if (proto.hasInfo()) {
            info = VideoTrackInfo().fromProto(proto.info)
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto() : com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStartSend{
        val builder = com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStartSend.newBuilder()
        info?.let { builder.setInfo(it.toProto()) }
        return builder.build()
    }
}
