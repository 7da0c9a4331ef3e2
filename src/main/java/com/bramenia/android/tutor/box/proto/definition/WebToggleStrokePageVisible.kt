/*
 * Holds the stroke page visibility request, made up of an id, a visible flag, top and left
 * positions, a scale and a pen flag, and converts it to and from the WToggleStrokePageVisible
 * protobuf message. Every property is nullable so that null maps to an unset field. fromProto
 * copies a field only when its has check reports it, and toProto sets a field only when the
 * property is non-null.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebToggleStrokePageVisible(
var strokePageId: Int? = null,
var visible: Boolean? = null,
var top: Double? = null,
var left: Double? = null,
var scale: Double? = null,
var canUsePen: Boolean? = null,
) : IProtoData {
override val typeCode: Int = 500

override fun parseFrom(input: InputStream): IProtoData {
val proto = WebRoomProto.WToggleStrokePageVisible.parseFrom(input)
return fromProto(proto)
}

/**
 * Returns this same instance after updating it, which lets parseFrom hand back the receiver as its
 * IProtoData result.
 */
fun fromProto(proto: WebRoomProto.WToggleStrokePageVisible): WebToggleStrokePageVisible {
if (proto.hasStrokePageId()) {
strokePageId = proto.getStrokePageId()
}
if (proto.hasVisible()) {
visible = proto.getVisible()
}
if (proto.hasTop()) {
top = proto.getTop()
}
if (proto.hasLeft()) {
left = proto.getLeft()
}
if (proto.hasScale()) {
scale = proto.getScale()
}
if (proto.hasCanUsePen()) {
canUsePen = proto.getCanUsePen()
}
return this
}

override fun serializeTo(output: OutputStream): Int {
val proto = toProto()
proto.writeTo(output)
return proto.serializedSize
}

fun toProto(): WebRoomProto.WToggleStrokePageVisible = WebRoomProto.WToggleStrokePageVisible.newBuilder().apply {
this@WebToggleStrokePageVisible.strokePageId?.let {
setStrokePageId(it)
}
this@WebToggleStrokePageVisible.visible?.let {
setVisible(it)
}
this@WebToggleStrokePageVisible.top?.let {
setTop(it)
}
this@WebToggleStrokePageVisible.left?.let {
setLeft(it)
}
this@WebToggleStrokePageVisible.scale?.let {
setScale(it)
}
this@WebToggleStrokePageVisible.canUsePen?.let {
setCanUsePen(it)
}
}.build()
}
