/*
 * Stands for the field-less WHideSpeaking message under type code 14. serializeTo writes an empty
 * message and returns its size, and parseFrom only consumes the input.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

// size 0。不需要实现业务数据类base类。直接实现IProtoData接口
class WebHideSpeaking : IProtoData {
    override val typeCode: Int = 14

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }
    override fun parseFrom(input: InputStream): IProtoData {
        // The parsed message is thrown away because there is nothing to copy, but parsing still
        // reads the stream and fails on malformed bytes.
        fromProto(WebSpeakingProto.WHideSpeaking.parseFrom(input))
        return this
    }
    fun toProto(): WebSpeakingProto.WHideSpeaking  {
        return WebSpeakingProto.WHideSpeaking.newBuilder().build()
    }
    fun fromProto(proto: WebSpeakingProto.WHideSpeaking) : WebHideSpeaking {
        return this
    }
}
