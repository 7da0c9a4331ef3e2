/*
 * Converts the toolbar item enabling request between the WToggleToolbarItemsEnabled protobuf
 * message and this holder, decoding through parseFrom into fromProto and encoding through toProto
 * into serializeTo. Each nested ToolbarItemEnabled entry is converted by its own fromProto and
 * toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebToggleToolbarItemsEnabled(
var enabledIds: List<Int>? = null,
var force: Boolean? = null,
var enabledArray: List<ToolbarItemEnabled>? = null,
) : IProtoData {
override val typeCode: Int = 508

override fun parseFrom(input: InputStream): IProtoData {
val proto = WebRoomProto.WToggleToolbarItemsEnabled.parseFrom(input)
return fromProto(proto)
}

fun fromProto(proto: WebRoomProto.WToggleToolbarItemsEnabled): WebToggleToolbarItemsEnabled {
// Repeated fields have no presence flag, so an empty list is detected by its count and leaves the
// property null. An empty list set before toProto therefore comes back as null after a round trip.
if (proto.getEnabledIdsCount() > 0) {
enabledIds = proto.getEnabledIdsList().toList()
}
if (proto.hasForce()) {
force = proto.getForce()
}
if (proto.getEnabledArrayCount() > 0) {
enabledArray = proto.getEnabledArrayList().map { ToolbarItemEnabled().fromProto(it) }
}
return this
}

override fun serializeTo(output: OutputStream): Int {
val proto = toProto()
proto.writeTo(output)
return proto.serializedSize
}

fun toProto(): WebRoomProto.WToggleToolbarItemsEnabled = WebRoomProto.WToggleToolbarItemsEnabled.newBuilder().apply {
enabledIds?.let {
addAllEnabledIds(it)
}
this@WebToggleToolbarItemsEnabled.force?.let {
setForce(it)
}
enabledArray?.let {
addAllEnabledArray(it.map {it.toProto()})
}
}.build()
}
