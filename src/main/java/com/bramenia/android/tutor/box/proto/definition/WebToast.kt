/*
 * Converts between the WToast protobuf message, which carries an optional content string, and this
 * mutable holder. parseFrom reads the stream and copies the message in, while serializeTo writes
 * the built message and reports its size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebToast(
var content: String? = null,
) : IProtoData {
override val typeCode: Int = 201

override fun parseFrom(input: InputStream): IProtoData {
val proto = WebUiProto.WToast.parseFrom(input)
return fromProto(proto)
}

fun fromProto(proto: WebUiProto.WToast): WebToast {
if (proto.hasContent()) {
content = proto.getContent()
}
return this
}

override fun serializeTo(output: OutputStream): Int {
val proto = toProto()
proto.writeTo(output)
return proto.serializedSize
}

fun toProto(): WebUiProto.WToast = WebUiProto.WToast.newBuilder().apply {
this@WebToast.content?.let {
setContent(it)
}
}.build()
}
