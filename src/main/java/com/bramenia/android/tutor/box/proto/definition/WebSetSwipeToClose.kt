/*
 * Carries an optional on/off flag to and from a WebNavigateProto.WSetSwipeToClose message,
 * decoding through parseFrom then fromProto and encoding through toProto then serializeTo, which
 * returns the encoded size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * @see com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
 */
class WebSetSwipeToClose(
    var enable: Boolean? = null

) : IProtoData {
    override val typeCode: Int = 404
    override fun parseFrom(input: InputStream): IProtoData =
        fromProto(WebNavigateProto.WSetSwipeToClose.parseFrom(input))

    /**
     * The flag is copied only when present, so an explicitly set false round-trips as false while
     * an unset flag keeps this instance's current value.
     */
    fun fromProto(proto: WebNavigateProto.WSetSwipeToClose) = this.apply {
        if (proto.hasEnable()) {
            enable = proto.enable
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().let {
            it.writeTo(output)
            it.serializedSize
        }
    }

    fun toProto(): WebNavigateProto.WSetSwipeToClose {
        val builder = WebNavigateProto.WSetSwipeToClose.newBuilder()
        enable?.let {
            builder.setEnable(it)
        }
        return builder.build()
    }
}
