/*
 * Maps the nested WRegisterLiveProto.WidgetKey protobuf message, a pair of optional Int ids, to
 * and from this mutable model. parseFrom decodes bytes and fills this object through fromProto,
 * and serializeTo builds the message with toProto, writes it and returns its encoded size.
 */
package com.bramenia.android.tutor.box.proto.definition

import java.io.InputStream
import java.io.OutputStream

class WidgetKey(
    //企业id
    var orgId: Int? = null,
    //插件id
    var widgetId: Int? = null
): com.bramenia.android.box.proto.base.IProtoData {
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): com.bramenia.android.box.proto.base.IProtoData {
        return fromProto(com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WRegisterLiveProto.WidgetKey.parseFrom(input))
    }

    fun fromProto(proto : com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WRegisterLiveProto.WidgetKey): WidgetKey {
        if (proto.hasOrgId()) {
            orgId = proto.orgId
        }

        if (proto.hasWidgetId()) {
            widgetId = proto.widgetId
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto() : com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WRegisterLiveProto.WidgetKey{
        val builder = com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WRegisterLiveProto.WidgetKey.newBuilder()
        // Any non-null id is written, zero included, so orgId 0 still sets the field and hasOrgId
        // is true on the reading side, while a null id leaves the field unset.
        orgId?.let { builder.setOrgId(it) }
        widgetId?.let { builder.setWidgetId(it) }
        return builder.build()
    }
}
