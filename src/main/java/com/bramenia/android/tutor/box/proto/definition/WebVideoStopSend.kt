/*
 * Carries an optional video track info between this model and the WVideoStopSend protobuf message.
 * parseFrom decodes bytes into the message and fromProto copies it into this object, while
 * serializeTo uses toProto to build, write and size the message.
 */
package com.bramenia.android.tutor.box.proto.definition

import java.io.InputStream
import java.io.OutputStream

class WebVideoStopSend(
    //视频轨信息
    var info: VideoTrackInfo? = null
): com.bramenia.android.box.proto.base.IProtoData {
    override val typeCode: Int = 309

    override fun parseFrom(input: InputStream): com.bramenia.android.box.proto.base.IProtoData {
        return fromProto(com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopSend.parseFrom(input))
    }

    /**
     * Returns this instance after updating it, and info is only replaced when the message actually
     * contains one.
     */
    fun fromProto(proto : com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopSend): WebVideoStopSend {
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

    fun toProto() : com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopSend{
        val builder = com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopSend.newBuilder()
        info?.let { builder.setInfo(it.toProto()) }
        return builder.build()
    }
}
