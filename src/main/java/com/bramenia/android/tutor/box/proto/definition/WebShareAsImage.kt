/*
 * Carries five optional single-value fields and one repeated list of platform strings to and from
 * a WebUtilProto.WShareAsImage message. parseFrom decodes the stream and fills this instance
 * through fromProto, and serializeTo encodes through toProto, writes to the stream and returns the
 * byte size. Every field is independent: null on the Kotlin side means unset in the message, and
 * unset in the message leaves the Kotlin value unchanged.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * @see com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
 */
class WebShareAsImage(
    var imageUrl: String? = null,
    var imageRef: String? = null,
    var text: String? = null,
    var platform: List<String>? = null,
    var showPopWindow: Boolean? = null,
    var onPlatformSelected: String? = null

) : IProtoData {
    override val typeCode: Int = 9008
    override fun parseFrom(input: InputStream): IProtoData =
        fromProto(WebUtilProto.WShareAsImage.parseFrom(input))

    fun fromProto(proto: WebUtilProto.WShareAsImage) = this.apply {
        if (proto.hasImageUrl()) {
            imageUrl = proto.imageUrl
        }
        if (proto.hasImageRef()) {
            imageRef = proto.imageRef
        }
        if (proto.hasText()) {
            text = proto.text
        }
        // The repeated field has no presence check, so it is read only when non-empty; toList
        // copies the elements into a Kotlin list separate from the message.
        if (proto.platformCount > 0) {
            platform = proto.platformList.toList()
        }
        if (proto.hasShowPopWindow()) {
            showPopWindow = proto.showPopWindow
        }
        if (proto.hasOnPlatformSelected()) {
            onPlatformSelected = proto.onPlatformSelected
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().let {
            it.writeTo(output)
            it.serializedSize
        }
    }

    fun toProto(): WebUtilProto.WShareAsImage {
        val builder = WebUtilProto.WShareAsImage.newBuilder()
        imageUrl?.let {
            builder.setImageUrl(it)
        }
        imageRef?.let {
            builder.setImageRef(it)
        }
        text?.let {
            builder.setText(it)
        }
        // addAllPlatform appends every element, and an empty list adds nothing, so platform =
        // emptyList() is encoded like null and parses back as null.
        platform?.let {
            builder.addAllPlatform(it)
        }
        showPopWindow?.let {
            builder.setShowPopWindow(it)
        }
        onPlatformSelected?.let {
            builder.setOnPlatformSelected(it)
        }
        return builder.build()
    }
}
