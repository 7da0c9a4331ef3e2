/*
 * Represents one toolbar entry's id and enabled flag, as nested inside
 * WebRoomProto.WToggleToolbarItemsEnabled, and converts them in both directions for IProtoData
 * streaming.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class ToolbarItemEnabled(var id: Int? = null, var enabled: Boolean? = null) : IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WToggleToolbarItemsEnabled.ToolbarItemEnabled.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.WToggleToolbarItemsEnabled.ToolbarItemEnabled): ToolbarItemEnabled {
        if (proto.hasId()) this.id = proto.id
        // The has-check keeps enabled null when the sender left it out, instead of reading it as
        // the default false.
        if (proto.hasEnabled()) this.enabled = proto.enabled
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WToggleToolbarItemsEnabled.ToolbarItemEnabled {
        val builder = WebRoomProto.WToggleToolbarItemsEnabled.ToolbarItemEnabled.newBuilder()
        id?.let { builder.id = it }
        // Only values that are not null are set; for example, id = 3 with enabled = null gives a
        // message that holds only the id.
        enabled?.let { builder.enabled = it }
        return builder.build()
    }
}
