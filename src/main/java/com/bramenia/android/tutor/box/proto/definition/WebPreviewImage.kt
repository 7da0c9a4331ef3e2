/*
 * Converts a preview-image request between the generated WebUtilProto.WPreviewImage message and
 * this mutable holder of nullable fields. parseFrom decodes the stream and passes it to fromProto,
 * which fills this same instance, and serializeTo builds a message with toProto and writes it. A
 * null field stands for an unset one in both directions.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebPreviewImage(
    var activeIndex: Int? = null,
    var needDownload: Boolean? = null,
    var showBottomMark: Boolean? = null,
    var imageUrls: List<String>? = null,
    var orientation: WebUtilProto.WPreviewImage.PreviewOrientation? = null
) : IProtoData {
    override val typeCode: Int = 9012

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // The generated parseFrom reads the stream to its end, so the stream must hold exactly
        // this one message.
        val proto = WebUtilProto.WPreviewImage.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebUtilProto.WPreviewImage): WebPreviewImage {
        // Fields absent from the message keep their current value rather than being reset, so
        // reusing an instance can mix old and new data.
        if (proto.hasActiveIndex()) {
            activeIndex = proto.activeIndex
        }
        if (proto.hasNeedDownload()) {
            needDownload = proto.needDownload
        }
        if (proto.hasShowBottomMark()) {
            showBottomMark = proto.showBottomMark
        }
        // A null list and an empty one both write zero URLs, so emptyList() goes out and comes
        // back as null.
        if (proto.imageUrlsCount > 0) {
            imageUrls = proto.imageUrlsList.toList()
        }
        if (proto.hasOrientation()) {
            orientation = proto.orientation
        }
        return this
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    // Fields are qualified so they are not resolved against the builder's own getters.
    fun toProto(): WebUtilProto.WPreviewImage = WebUtilProto.WPreviewImage.newBuilder()
        .apply {
            this@WebPreviewImage.activeIndex?.let { setActiveIndex(it) }
            this@WebPreviewImage.needDownload?.let { setNeedDownload(it) }
            this@WebPreviewImage.showBottomMark?.let { setShowBottomMark(it) }
            imageUrls?.let { addAllImageUrls(it) }
            this@WebPreviewImage.orientation?.let { setOrientation(it) }
        }
        .build()
}
