/*
 * Carries an optional integer webAppId and converts it to and from the
 * WebRoomProto.WFinishAllSubmissions message; parseFrom decodes a stream into this object via
 * fromProto, and serializeTo writes the message built by toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebFinishAllSubmissions(
        var webAppId: Int? = null,
): IProtoData {
        override val typeCode: Int = 513

        override fun parseFrom(input: InputStream): IProtoData {
                return fromProto(WebRoomProto.WFinishAllSubmissions.parseFrom(input)) as IProtoData
        }

        /**
         * Copies webAppId only when the message has it, so parsing never turns a missing id into
         * 0.
         */
        fun fromProto(proto: WebRoomProto.WFinishAllSubmissions): WebFinishAllSubmissions {
                if (proto.hasWebAppId()) {
                        webAppId = proto.webAppId
                }
                return this
        }

        override fun serializeTo(output: OutputStream): Int {
                val proto = toProto()
                proto.writeTo(output)
                return proto.serializedSize
        }

        fun toProto(): WebRoomProto.WFinishAllSubmissions {
                return WebRoomProto.WFinishAllSubmissions.newBuilder().also { builder ->
                        webAppId?.let {
                                builder.webAppId = it
                        }
                }.build()
        }
}
