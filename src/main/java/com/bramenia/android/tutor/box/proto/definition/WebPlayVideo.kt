/*
 * Wraps a video URI for the WPlayVideo message, decoding a stream into this instance in parseFrom
 * and encoding it in serializeTo through fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebPlayVideo(
        var videoURI: String? = null
) : IProtoData
{
    override val typeCode: Int = 318

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WPlayVideo.parseFrom(input))
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // Returns the encoded length, which matches the bytes just written because the same built
        // message is used for both.
        return proto.serializedSize
    }

    fun fromProto(proto: WebMediaProto.WPlayVideo): WebPlayVideo {
        if (proto.hasVideoURI()) videoURI = proto.videoURI
        return this
    }

    fun toProto(): WebMediaProto.WPlayVideo {
        val builder = WebMediaProto.WPlayVideo.newBuilder()
        videoURI?.let { builder.setVideoURI(it) }
        return builder.build()
    }

}
