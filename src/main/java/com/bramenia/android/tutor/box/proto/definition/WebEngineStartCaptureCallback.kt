/*
 * Wraps the boolean result of a capture-start request as a
 * WebCameraProto.WEngineStartCaptureCallback message, parsing it into this object through
 * fromProto and writing it out through toProto, with null meaning the field is absent.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebEngineStartCaptureCallback(
        var result: Boolean? = null,
): IProtoData {
        /**
         * Stays 0 here, unlike the fixed codes of the request types; the private setter lets only
         * this class change it, and nothing in the class does.
         */
        override var typeCode: Int = 0
                private set

        override fun parseFrom(input: InputStream): IProtoData {
                return fromProto(WebCameraProto.WEngineStartCaptureCallback.parseFrom(input)) as IProtoData
        }

        fun fromProto(proto: WebCameraProto.WEngineStartCaptureCallback): WebEngineStartCaptureCallback {
                if (proto.hasResult()) {
                        result = proto.result
                }
                return this
        }

        override fun serializeTo(output: OutputStream): Int {
                val proto = toProto()
                proto.writeTo(output)
                return proto.serializedSize
        }

        fun toProto(): WebCameraProto.WEngineStartCaptureCallback {
                return WebCameraProto.WEngineStartCaptureCallback.newBuilder().also { builder ->
                        result?.let {
                                builder.result = it
                        }
                }.build()
        }
}
