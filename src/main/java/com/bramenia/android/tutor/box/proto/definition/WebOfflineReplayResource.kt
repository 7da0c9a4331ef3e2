/*
 * Carries the offline-replay-resource message, an optional resource type and id, as IProtoData
 * with type code 114; fromProto copies whichever fields a parsed message holds, and toProto sets
 * whichever fields here are non-null before serializeTo writes the result.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.WOfflineReplayResource
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOfflineReplayResource(
    var resourceType: WebStoreProto.OfflineReplayResourceType? = null,
    var resourceId: String? = null,
) : IProtoData {

    override val typeCode: Int get() = 114

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WOfflineReplayResource.parseFrom(input))

    fun fromProto(proto: WOfflineReplayResource) : WebOfflineReplayResource {
        this.apply {
            // Each field is checked on its own, so a message with only an id leaves resourceType
            // as it was.
            if (proto.hasResourceType()) {
                resourceType = proto.resourceType
            }
            if (proto.hasResourceId()) {
                resourceId = proto.resourceId
            }
        }
        return this
    }

    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto() : WOfflineReplayResource {
        val proto = WOfflineReplayResource.newBuilder()
        // Each null field is left unset, independently.
        resourceType?.let {
            proto.resourceType = it
        }
        resourceId?.let {
            proto.resourceId = it
        }
        return proto.build()
    }
}
