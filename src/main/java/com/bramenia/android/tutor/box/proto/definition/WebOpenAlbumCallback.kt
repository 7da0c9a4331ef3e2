/*
 * Converts the WOpenAlbumCallback message to and from this holder; the message carries one
 * optional Boolean result. fromProto changes and returns the same instance, and toProto leaves
 * result unset on the wire when the field is null.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOpenAlbumCallback(
    var result: Boolean? = null
) : IProtoData {
    /**
     * Returns the field's current value, which stays 0 unless something writes it.
     */
    // 通过 Java 的反射方式获取, 请不要修改。
    override var typeCode = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WOpenAlbumCallback.parseFrom(input)) as IProtoData
    }

    fun fromProto(proto: WebNavigateProto.WOpenAlbumCallback): WebOpenAlbumCallback {
        // Because hasResult is checked first, an absent result stays null here instead of becoming
        // the proto default false, so "not sent" and "false" remain distinct.
        if (proto.hasResult()) {
            result = proto.result
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebNavigateProto.WOpenAlbumCallback {
        return WebNavigateProto.WOpenAlbumCallback.newBuilder()
            .apply {
                this@WebOpenAlbumCallback.result?.let { setResult(it) }
            }
            .build()
    }

}
