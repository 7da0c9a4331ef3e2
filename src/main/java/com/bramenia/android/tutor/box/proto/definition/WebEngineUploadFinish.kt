/*
 * Reports the end of an image upload, with an optional status and message, converting it to and
 * from the WebCameraProto.WEngineUploadFinish message. fromProto copies only the fields the
 * message has onto this object and returns it, and toProto sets only the non-null properties, so
 * an absent field stays absent across a round trip.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebEngineUploadFinish(
        var uploadStatus: WebCameraProto.ImageUploadStatus? = null,
        var message: String? = null,
): IProtoData {
        override val typeCode: Int = 1007

        override fun parseFrom(input: InputStream): IProtoData {
                return fromProto(WebCameraProto.WEngineUploadFinish.parseFrom(input)) as IProtoData
        }

        fun fromProto(proto: WebCameraProto.WEngineUploadFinish): WebEngineUploadFinish {
                if (proto.hasUploadStatus()) {
                        uploadStatus = proto.uploadStatus
                }
                if (proto.hasMessage()) {
                        message = proto.message
                }
                return this
        }

        /**
         * Returns the number of bytes written, which is the message's serializedSize; an instance
         * with both properties null writes an empty message and returns 0.
         */
        override fun serializeTo(output: OutputStream): Int {
                val proto = toProto()
                proto.writeTo(output)
                return proto.serializedSize
        }

        fun toProto(): WebCameraProto.WEngineUploadFinish {
                return WebCameraProto.WEngineUploadFinish.newBuilder().also { builder ->
                        uploadStatus?.let {
                                builder.uploadStatus = it
                        }
                        message?.let {
                                builder.message = it
                        }
                }.build()
        }
}
