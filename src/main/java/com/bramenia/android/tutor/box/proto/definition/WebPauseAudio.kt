/*
 * Wraps the WPauseAudio media message, type code 302, whose only field is a nested audio info
 * message. That nested message is converted by AudioInfoProto's own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPauseAudio(
    var info: AudioInfoProto? = null
) : IProtoData {
    // 通过 Java 的反射方式获取, 请不要修改。
    override val typeCode = 302

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WPauseAudio.parseFrom(input)) as IProtoData
    }

    fun fromProto(proto: WebMediaProto.WPauseAudio): WebPauseAudio {
        if (proto.hasInfo()) {
            // A fresh AudioInfoProto is built for each parse, so a previously held info object is
            // replaced rather than updated in place.
            info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebMediaProto.WPauseAudio {
        return WebMediaProto.WPauseAudio.newBuilder()
            .apply {
                // The nested message is converted only when info is non-null; otherwise the built
                // message has no info field.
                this@WebPauseAudio.info?.let { setInfo(it.toProto()) }
            }
            .build()
    }

}
