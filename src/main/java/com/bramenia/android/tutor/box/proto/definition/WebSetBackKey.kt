/*
 * Maps a back-key setting carrying one optional onBackPressed string to and from its navigation
 * protobuf message. Streams are decoded through fromProto and encoded through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class WebSetBackKey(
	var onBackPressed: String? = null
) : IProtoData {
    override val typeCode: Int = 403

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebNavigateProto.WSetBackKey.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebNavigateProto.WSetBackKey): WebSetBackKey {
        proto.takeIf { it.hasOnBackPressed() }?.let { onBackPressed = it.onBackPressed }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebNavigateProto.WSetBackKey {
        val builder = WebNavigateProto.WSetBackKey.newBuilder()
        // A null string leaves the field unset, so a receiver's hasOnBackPressed check reports it
        // as absent.
        onBackPressed?.let { builder.onBackPressed = it }
        return builder.build()
    }


}
