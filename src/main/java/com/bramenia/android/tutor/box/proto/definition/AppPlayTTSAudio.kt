/*
 * Wraps the playControl flag of WebUtilProto.APlayTTSAudio so it can be written to and read from a
 * byte stream under its own type code.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppPlayTTSAudio(
    var playControl: Boolean? = null,
): IProtoData {
    override val typeCode = 19001

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * The generated parseFrom throws an IOException, InvalidProtocolBufferException for malformed
     * bytes. Its result fills and returns this instance rather than a new one.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebUtilProto.APlayTTSAudio.parseFrom(input))
    }

    fun toProto(): WebUtilProto.APlayTTSAudio {
        val builder = WebUtilProto.APlayTTSAudio.newBuilder()
        this.playControl?.also { builder.playControl = it }
        return builder.build()
    }

    fun fromProto(proto: WebUtilProto.APlayTTSAudio): AppPlayTTSAudio {
        if(proto.hasPlayControl()) {
            this.playControl = proto.playControl
        }
        return this
    }
}
