/*
 * Holds an exercise submission made of an image as a Base64 string and an image id, converting it
 * to and from the WebBizEventProto.WExerciseWebAppSubmit message. parseFrom decodes the stream and
 * hands the message to fromProto, which copies present fields onto this object; serializeTo writes
 * the message built by toProto and returns its size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebExerciseWebAppSubmit(
        var imageBase64: String? = null,
        var imageId: String? = null,
): IProtoData {
        override val typeCode: Int = 902

        override fun parseFrom(input: InputStream): IProtoData {
                return fromProto(WebBizEventProto.WExerciseWebAppSubmit.parseFrom(input)) as IProtoData
        }

        fun fromProto(proto: WebBizEventProto.WExerciseWebAppSubmit): WebExerciseWebAppSubmit {
                if (proto.hasImageBase64()) {
                        imageBase64 = proto.imageBase64
                }
                if (proto.hasImageId()) {
                        imageId = proto.imageId
                }
                return this
        }

        override fun serializeTo(output: OutputStream): Int {
                val proto = toProto()
                proto.writeTo(output)
                return proto.serializedSize
        }

        /**
         * Skips null properties, so a submission with only imageId set produces a message whose
         * hasImageBase64() is false.
         */
        fun toProto(): WebBizEventProto.WExerciseWebAppSubmit {
                return WebBizEventProto.WExerciseWebAppSubmit.newBuilder().also { builder ->
                        imageBase64?.let {
                                builder.imageBase64 = it
                        }
                        imageId?.let {
                                builder.imageId = it
                        }
                }.build()
        }
}
