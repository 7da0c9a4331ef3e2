/*
 * Converts an optional Int id and a list of HitableAreaProto wrappers to and from the
 * WHitableAreasUpdated message under type code 503. Each list element is converted on its own
 * through that element's toProto or fromProto. serializeTo and parseFrom call these converters,
 * and parseFrom fills and returns this same instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 the related serial classes:
   this = WHitableAreasUpdated
   proto = WebRoomProto.WHitableAreasUpdated
   sub-types in proto:
     WebRoomProto.HitableAreaProto <-> HitableAreaProto
 the operations for parsedFrom and toProto:
   this.id <-> proto.id
   this.areas <-> proto.areas
*/
class WebHitableAreasUpdated(
        var id: Int? = null,
        var areas: List<HitableAreaProto>? = null
): IProtoData {
    override val typeCode: Int = 503

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WHitableAreasUpdated.parseFrom(input))
    }

    fun fromProto(proto: WebRoomProto.WHitableAreasUpdated): WebHitableAreasUpdated {
        // The if has no braces, so it guards only the next assignment, and the areas check below
        // always runs.
        if (proto.hasId())
            this.id = proto.id
        // An empty repeated field leaves areas as it was, which is null on a fresh instance, so
        // sending an empty list comes back as null.
        if(proto.areasCount > 0 ) {
            val areasList : List<WebRoomProto.HitableAreaProto> = proto.getAreasList()
            // Each wire element fills a new HitableAreaProto, and the order is kept, so areas[i]
            // matches getAreasList()[i].
            this.areas = areasList.map { HitableAreaProto().fromProto(it) }
        }
        return this
    }

    fun toProto(): WebRoomProto.WHitableAreasUpdated {
        val builder = WebRoomProto.WHitableAreasUpdated.newBuilder()
        id?.run {builder.setId(this) }
        // A null or empty list adds nothing, so the receiver sees areasCount 0 in both cases.
        areas?.run {builder.addAllAreas(this.map { it.toProto() }.toList()) }
        return builder.build()
    }
}
