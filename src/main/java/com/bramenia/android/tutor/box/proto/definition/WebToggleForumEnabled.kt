/*
 * Carries the forum toggle request between its WToggleForumEnabled protobuf form and four nullable
 * Kotlin properties. Decoding goes through parseFrom and then fromProto, which copies only the
 * fields the message marks as present. Encoding goes through toProto, which sets only the non-null
 * properties, and then serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebToggleForumEnabled(
var enable: Boolean? = null,
var reason: String? = null,
var hideNewStudentMessage: Boolean? = null,
var hideVote: Boolean? = null,
) : IProtoData {
override val typeCode: Int = 501

override fun parseFrom(input: InputStream): IProtoData {
val proto = WebRoomProto.WToggleForumEnabled.parseFrom(input)
return fromProto(proto)
}

/**
 * Mutates and returns this instance, so a reused object keeps its earlier values for any fields
 * the new message leaves out; for example, a message with only enable set leaves reason unchanged.
 */
fun fromProto(proto: WebRoomProto.WToggleForumEnabled): WebToggleForumEnabled {
if (proto.hasEnable()) {
enable = proto.getEnable()
}
if (proto.hasReason()) {
reason = proto.getReason()
}
if (proto.hasHideNewStudentMessage()) {
hideNewStudentMessage = proto.getHideNewStudentMessage()
}
if (proto.hasHideVote()) {
hideVote = proto.getHideVote()
}
return this
}

override fun serializeTo(output: OutputStream): Int {
val proto = toProto()
proto.writeTo(output)
return proto.serializedSize
}

fun toProto(): WebRoomProto.WToggleForumEnabled = WebRoomProto.WToggleForumEnabled.newBuilder().apply {
this@WebToggleForumEnabled.enable?.let {
setEnable(it)
}
this@WebToggleForumEnabled.reason?.let {
setReason(it)
}
this@WebToggleForumEnabled.hideNewStudentMessage?.let {
setHideNewStudentMessage(it)
}
this@WebToggleForumEnabled.hideVote?.let {
setHideVote(it)
}
}.build()
}
