/*
 * Follows the same shape as WebPauseAudio for the WPlayAudio message under type code 301. An
 * optional nested audio info is converted through AudioInfoProto in both directions, and parsing
 * fills this instance in place.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPlayAudio(
    var info: AudioInfoProto? = null
) : IProtoData {
    // 通过 Java 的反射方式获取, 请不要修改。
    override val typeCode = 301

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WPlayAudio.parseFrom(input)) as IProtoData
    }

    fun fromProto(proto: WebMediaProto.WPlayAudio): WebPlayAudio {
        if (proto.hasInfo()) {
            info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    /**
     * Writes the message built by toProto to output and returns its serialized size, which is the
     * number of bytes written.
     */
    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebMediaProto.WPlayAudio {
        return WebMediaProto.WPlayAudio.newBuilder()
            .apply {
                this@WebPlayAudio.info?.let { setInfo(it.toProto()) }
            }
            .build()
    }

}
