/*
 * Maps a photo-upload request to and from the WTakePhotoUpload protobuf message under type code
 * 9006. The request holds a question id, an action, an image reference and a list of key-value
 * parameters. Each parameter is converted through KeyValueProto's own fromProto and toProto, so
 * this class leaves their fields to that type. Both directions skip absent or null fields, and
 * parseFrom fills the receiver in place.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebTakePhotoUpload(var questionId: String? = null, var action: WebUtilProto.WTakePhotoUpload.TakePhotoUploadAction? = null, var imageRef: String? = null, var parameters: List<KeyValueProto>? = null): IProtoData {
    override val typeCode = 9006

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebUtilProto.WTakePhotoUpload.parseFrom(input))
    }


    fun fromProto(proto: WebUtilProto.WTakePhotoUpload): WebTakePhotoUpload {

        if (proto.hasQuestionId()) {
            this.questionId = proto.questionId
        }

        if (proto.hasAction()) {
            this.action = proto.action
        }

        if (proto.hasImageRef()) {
            this.imageRef = proto.imageRef
        }

        // With zero parameters the list stays as it was. Otherwise each entry becomes a new
        // KeyValueProto filled from the nested message, in the same order.
        if (proto.parametersCount > 0) {
            this.parameters = proto.parametersList.map {
                KeyValueProto().fromProto(it)
            }
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }


    fun toProto(): WebUtilProto.WTakePhotoUpload {
        val commonBuilder = WebUtilProto.WTakePhotoUpload.newBuilder()

        this.questionId?.run {
            commonBuilder.questionId = this
        }

        this.action?.run {
            commonBuilder.action = this
        }

        this.imageRef?.run {
            commonBuilder.imageRef = this
        }

        // Each parameter is converted to its protobuf form in list order, and then all are added
        // at once. An empty list adds nothing.
        this.parameters?.run {
            commonBuilder.addAllParameters(this.map { it.toProto() })
        }

        return commonBuilder.build()
    }
}
