/*
 * Maps a capture-start request, with optional camera type, front mirroring and float width and
 * height, to and from the WebCameraProto.WEngineStartCapture message. parseFrom decodes a stream
 * and copies the present fields onto this object via fromProto, and serializeTo builds a message
 * via toProto and writes it. A null property stands for an absent field in both directions.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebEngineStartCapture(
        var cameraType: WebCameraProto.CameraType? = null,
        var frontMirror: Boolean? = null,
        var width: Float? = null,
        var height: Float? = null,
): IProtoData {
        override val typeCode: Int = 1005

        override fun parseFrom(input: InputStream): IProtoData {
                return fromProto(WebCameraProto.WEngineStartCapture.parseFrom(input)) as IProtoData
        }

        /**
         * Fills and returns this same instance, and a field the message lacks leaves the
         * property's earlier value in place, so reusing an instance can mix old and new values.
         */
        fun fromProto(proto: WebCameraProto.WEngineStartCapture): WebEngineStartCapture {
                if (proto.hasCameraType()) {
                        cameraType = proto.cameraType
                }
                if (proto.hasFrontMirror()) {
                        frontMirror = proto.frontMirror
                }
                if (proto.hasWidth()) {
                        width = proto.width
                }
                if (proto.hasHeight()) {
                        height = proto.height
                }
                return this
        }

        override fun serializeTo(output: OutputStream): Int {
                val proto = toProto()
                proto.writeTo(output)
                return proto.serializedSize
        }

        /**
         * Only non-null properties are set, so width 640f with height null yields a message where
         * hasWidth() is true and hasHeight() is false.
         */
        fun toProto(): WebCameraProto.WEngineStartCapture {
                return WebCameraProto.WEngineStartCapture.newBuilder().also { builder ->
                        cameraType?.let {
                                builder.cameraType = it
                        }
                        frontMirror?.let {
                                builder.frontMirror = it
                        }
                        width?.let {
                                builder.width = it
                        }
                        height?.let {
                                builder.height = it
                        }
                }.build()
        }
}
