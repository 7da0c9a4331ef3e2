/*
 * Converts a navigation-bar enable request between a nullable isEnable property and the
 * WControlNavibar protobuf message. fromProto merges only fields present in the message. toProto
 * sets the field only when the property is non-null. serializeTo writes the built message and
 * returns the number of bytes it occupies.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 *  控制导航栏是否可用
 *
 */
class WebControlNavibar(var isEnable: Boolean? = null) : IProtoData {
    override val typeCode: Int
        get() = 410

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WControlNavibar.parseFrom(input))
    }

    fun fromProto(proto: WebNavigateProto.WControlNavibar) = apply {
        // With the message flag absent, isEnable keeps its previous value instead of taking the
        // protobuf default of false.
        if (proto.hasIsEnable()) isEnable = proto.isEnable
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    fun toProto(): WebNavigateProto.WControlNavibar = WebNavigateProto.WControlNavibar.newBuilder().apply {

        // The !! is needed because Kotlin cannot smart-cast a mutable class property after its
        // null check.
        if (this@WebControlNavibar.isEnable != null) {
            this.isEnable = this@WebControlNavibar.isEnable!!
        }
    }.build()
}
