/*
 * Converts the WebRoomProto WRegisterLiveProto message to and from this mutable object: a list of
 * type codes, a list of WidgetKey entries and an optional page id. Nested keys are converted one
 * by one through WidgetKey's own fromProto and toProto, so their fields depend on that class.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * [com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WRegisterLiveProto]
 */
class WebRegisterLiveProto (

    var typecodes: List<Int>? = null, var keys: List<WidgetKey>? = null, var keynotePageId: Int? = null

) : IProtoData {

    override val typeCode: Int
        get() = 507

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WRegisterLiveProto.parseFrom(input))
    }

    fun fromProto(proto: WebRoomProto.WRegisterLiveProto): WebRegisterLiveProto {
        // A list is set only when the message has at least one element. An empty repeated field
        // leaves the property as it was, often null, so an empty list sent out comes back as null.
        proto.takeIf { it.typecodesCount > 0 }?.let { typecodes = it.typecodesList.toList() }
        proto.takeIf { it.keysCount > 0 }?.let {
            // Each key message fills a new WidgetKey, and wire order is kept.
            keys = it.keysList.map { key -> WidgetKey().fromProto(key) }
        }
        proto.takeIf { it.hasKeynotePageId() }?.let { keynotePageId = it.keynotePageId }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WRegisterLiveProto {
        val builder = WebRoomProto.WRegisterLiveProto.newBuilder()
        typecodes?.let { builder.addAllTypecodes(it) }
        // Keys become messages before the single addAllKeys call. A null list adds nothing, and an
        // empty list produces the same bytes as null.
        keys?.map { it.toProto() }?.let { builder.addAllKeys(it) }
        keynotePageId?.let { builder.keynotePageId = it }
        return builder.build()
    }
}
