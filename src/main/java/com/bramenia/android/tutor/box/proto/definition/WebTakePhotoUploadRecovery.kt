/*
 * Maps a WTakePhotoUploadRecovery protobuf message to and from a mutable Kotlin holder. Decoding
 * runs through parseFrom into fromProto, and encoding runs through toProto into serializeTo. A
 * null property stands for an unset field in both directions, and the nested callback is converted
 * by its own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebTakePhotoUploadRecovery(
var questionId: String? = null,
var takePhotoUploadCallback: WebTakePhotoUploadCallback? = null,
) : IProtoData {
override val typeCode: Int = 0

override fun parseFrom(input: InputStream): IProtoData {
val proto = WebUtilProto.WTakePhotoUploadRecovery.parseFrom(input)
return fromProto(proto)
}

/**
 * Fills this instance in place and returns it, so fields absent from the message keep their
 * current values rather than being cleared.
 */
fun fromProto(proto: WebUtilProto.WTakePhotoUploadRecovery): WebTakePhotoUploadRecovery {
if (proto.hasQuestionId()) {
questionId = proto.getQuestionId()
}
if (proto.hasTakePhotoUploadCallback()) {
takePhotoUploadCallback = WebTakePhotoUploadCallback().fromProto(proto.getTakePhotoUploadCallback())
}
return this
}

override fun serializeTo(output: OutputStream): Int {
val proto = toProto()
proto.writeTo(output)
return proto.serializedSize
}

fun toProto(): WebUtilProto.WTakePhotoUploadRecovery = WebUtilProto.WTakePhotoUploadRecovery.newBuilder().apply {
this@WebTakePhotoUploadRecovery.questionId?.let {
setQuestionId(it)
}
this@WebTakePhotoUploadRecovery.takePhotoUploadCallback?.let {
setTakePhotoUploadCallback(it.toProto())
}
}.build()
}
