/*
 * Marks entry into speaking with a WebSpeakingProto.WEnterSpeaking message that carries no fields
 * of its own here.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebEnterSpeaking(): IProtoData {
        override val typeCode: Int = 7

        override fun parseFrom(input: InputStream): IProtoData {
                return fromProto(WebSpeakingProto.WEnterSpeaking.parseFrom(input)) as IProtoData
        }

        override fun serializeTo(output: OutputStream): Int {
                val proto = toProto()
                proto.writeTo(output)
                return proto.serializedSize
        }

        /**
         * Builds an empty message, so serializeTo writes no bytes and returns 0.
         */
        fun toProto(): WebSpeakingProto.WEnterSpeaking {
                return WebSpeakingProto.WEnterSpeaking.newBuilder().also { builder ->
                }.build()
        }

        /**
         * Ignores the parsed message and returns this, since the class holds no properties to
         * fill.
         */
        fun fromProto(proto: WebSpeakingProto.WEnterSpeaking): WebEnterSpeaking {
                return this
        }
}
