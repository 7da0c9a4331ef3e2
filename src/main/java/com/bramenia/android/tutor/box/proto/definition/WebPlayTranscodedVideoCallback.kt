/*
 * Carries a single optional finish flag between the WPlayTranscodedVideoCallback message and this
 * holder, with parseFrom and serializeTo delegating to fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebPlayTranscodedVideoCallback(
        var finish: Boolean? = null
) : IProtoData
{
    // Set to 0 here, unlike the nonzero codes on the request types beside it.
    override val typeCode: Int = 0

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WPlayTranscodedVideoCallback.parseFrom(input))
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun fromProto(proto: WebMediaProto.WPlayTranscodedVideoCallback): WebPlayTranscodedVideoCallback {
        if (proto.hasFinish()) finish = proto.finish
        return this
    }

    fun toProto(): WebMediaProto.WPlayTranscodedVideoCallback {
        val builder = WebMediaProto.WPlayTranscodedVideoCallback.newBuilder()
        // A null flag is left unset, so the receiver sees finish as absent rather than false.
        finish?.let { builder.setFinish(it) }
        return builder.build()
    }

}
