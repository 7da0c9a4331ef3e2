/*
 * Converts a close-page request between a nullable Kotlin closeAll flag and the WClosePage
 * protobuf message. parseFrom decodes the stream and copies present fields through fromProto,
 * while serializeTo builds the message with toProto, writes it and returns its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 *  关闭当前页面。
 *
 */
class WebClosePage(var closeAll: Boolean? = null) : IProtoData {
    override val typeCode: Int
        get() = 402

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WClosePage.parseFrom(input))
    }

    fun fromProto(proto: WebNavigateProto.WClosePage) = apply {
        // Only a flag present in the message overwrites closeAll, so an absent flag keeps any
        // earlier value.
        if (proto.hasCloseAll()) closeAll = proto.closeAll
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    fun toProto(): WebNavigateProto.WClosePage = WebNavigateProto.WClosePage.newBuilder().apply {

        // A null closeAll leaves the field unset, so hasCloseAll on the decoded message is false
        // and the reader's value stays null.
        if (this@WebClosePage.closeAll != null) {
            this.closeAll = this@WebClosePage.closeAll!!
        }
    }.build()
}
