/*
 * Maps the camera start-and-preview request between its protobuf message and a Kotlin holder with
 * camera info, a preview rectangle and a corner radius. Nested values go through the fromProto and
 * toProto of CameraInfo and WebViewRect, so this class only decides which fields are present. A
 * field absent on one side stays null or unset on the other.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebStartAndPreviewCamera(
    var cameraInfo: CameraInfo? = null,
    var cameraPreviewRect: WebViewRect? = null,
    var cornerRadius: Float? = null
) : IProtoData {

    override val typeCode: Int
        get() = 1002

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCameraProto.WStartAndPreviewCamera.parseFrom(input))
    }

    fun fromProto(target: WebCameraProto.WStartAndPreviewCamera): WebStartAndPreviewCamera {
        if (target.hasCameraInfo()) {
            cameraInfo = CameraInfo().fromProto(target.cameraInfo)
        }
        if (target.hasCameraPreviewRect()) {
            cameraPreviewRect = WebViewRect().fromProto(target.cameraPreviewRect)
        }
        if (target.hasCornerRadius()) {
            // The hasCornerRadius guard keeps an unset radius null here instead of taking the
            // field's default value.
            cornerRadius = target.cornerRadius
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCameraProto.WStartAndPreviewCamera {
        val target = WebCameraProto.WStartAndPreviewCamera.newBuilder()
        cameraInfo?.let {
            target.cameraInfo = it.toProto()
        }
        cameraPreviewRect?.let {
            target.cameraPreviewRect = it.toProto()
        }
        cornerRadius?.let {
            target.cornerRadius = it
        }
        return target.build()
    }
}
