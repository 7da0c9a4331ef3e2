/*
 * Carries an optional video track info between this model and the WVideoStopCapture protobuf
 * message. parseFrom decodes the stream and passes the message to fromProto to fill this object,
 * and serializeTo builds the message with toProto before writing it.
 */
package com.bramenia.android.tutor.box.proto.definition

import java.io.InputStream
import java.io.OutputStream

class WebVideoStopCapture(
    //视频轨信息
    var info: VideoTrackInfo? = null
): com.bramenia.android.box.proto.base.IProtoData {
    override val typeCode: Int = 307

    override fun parseFrom(input: InputStream): com.bramenia.android.box.proto.base.IProtoData {
        return fromProto(com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopCapture.parseFrom(input))
    }

    fun fromProto(proto : com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopCapture): WebVideoStopCapture {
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

    fun toProto() : com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopCapture{
        val builder = com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopCapture.newBuilder()
        // A null info leaves the field unset, so the reading side sees hasInfo false and its
        // fromProto keeps its own info.
        info?.let { builder.setInfo(it.toProto()) }
        return builder.build()
    }
}
