/*
 * Carries an optional video track info between this model and the WVideoStopReceive protobuf
 * message. Decoding runs parseFrom then fromProto, which fills this instance, and encoding runs
 * toProto inside serializeTo, which writes the message and reports its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import java.io.InputStream
import java.io.OutputStream

class WebVideoStopReceive(
    //视频轨信息
    var info: VideoTrackInfo? = null
): com.bramenia.android.box.proto.base.IProtoData {
    override val typeCode: Int = 311

    override fun parseFrom(input: InputStream): com.bramenia.android.box.proto.base.IProtoData {
        return fromProto(com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopReceive.parseFrom(input))
    }

    fun fromProto(proto : com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopReceive): WebVideoStopReceive {
        if (proto.hasInfo()) {
            info = VideoTrackInfo().fromProto(proto.info)
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // Returns the message's encoded byte count, matching the number of bytes writeTo just put
        // on the stream.
        return proto.serializedSize
    }

    fun toProto() : com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopReceive{
        val builder = com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WVideoStopReceive.newBuilder()
        info?.let { builder.setInfo(it.toProto()) }
        return builder.build()
    }
}
