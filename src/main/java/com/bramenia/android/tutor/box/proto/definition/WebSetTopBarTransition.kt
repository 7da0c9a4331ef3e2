/*
 * Carries two optional ratios and an optional nested IconGradient to and from a
 * WebNavigateProto.WSetTopBarTransition message. parseFrom decodes the stream and fills this
 * instance through fromProto; serializeTo encodes through toProto, writes to the stream and
 * returns the byte size. The gradient is converted by IconGradient's own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * @see com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
 */
class WebSetTopBarTransition(
    var bannerRatio: Double? = null,
    var pageRatio: Double? = null,
    var iconGradient: IconGradient? = null

) : IProtoData {
    override val typeCode: Int = 406
    override fun parseFrom(input: InputStream): IProtoData =
        fromProto(WebNavigateProto.WSetTopBarTransition.parseFrom(input))

    /**
     * Each of the three fields is copied only if present, so a message carrying just pageRatio =
     * 0.5 sets pageRatio and leaves bannerRatio and iconGradient as they were.
     */
    fun fromProto(proto: WebNavigateProto.WSetTopBarTransition) = this.apply {
        if (proto.hasBannerRatio()) {
            bannerRatio = proto.bannerRatio
        }
        if (proto.hasPageRatio()) {
            pageRatio = proto.pageRatio
        }
        if (proto.hasIconGradient()) {
            iconGradient = IconGradient().fromProto(proto.iconGradient)
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().let {
            it.writeTo(output)
            it.serializedSize
        }
    }

    fun toProto(): WebNavigateProto.WSetTopBarTransition {
        val builder = WebNavigateProto.WSetTopBarTransition.newBuilder()
        bannerRatio?.let {
            builder.setBannerRatio(it.toDouble())
        }
        pageRatio?.let {
            builder.setPageRatio(it.toDouble())
        }
        iconGradient?.let {
            builder.setIconGradient(it.toProto())
        }
        return builder.build()
    }
}
