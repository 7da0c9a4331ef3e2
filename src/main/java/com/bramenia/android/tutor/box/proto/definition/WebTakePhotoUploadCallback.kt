/*
 * Maps the result of a photo upload to and from the WTakePhotoUploadCallback protobuf message. The
 * result holds a success flag, image id, image reference, error reason and an action of the
 * WTakePhotoUpload action type. typeCode starts at 0 with a private setter. fromProto copies each
 * present field onto the receiver and returns it, and toProto sets each non-null property. As a
 * result, a null isSuccess and false are different states: null leaves the field unset, while
 * false writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebTakePhotoUploadCallback(var isSuccess: Boolean? = null, var imageId: String? = null, var imageRef: String? = null, var errorReason: String? = null, var action: WebUtilProto.WTakePhotoUpload.TakePhotoUploadAction? = null): IProtoData {
    override var typeCode = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebUtilProto.WTakePhotoUploadCallback.parseFrom(input))
    }


    fun fromProto(proto: WebUtilProto.WTakePhotoUploadCallback): WebTakePhotoUploadCallback {

        // A message without isSuccess leaves the property as it was, so a fresh instance keeps
        // null rather than false.
        if (proto.hasIsSuccess()) {
            this.isSuccess = proto.isSuccess
        }

        if (proto.hasImageId()) {
            this.imageId = proto.imageId
        }

        if (proto.hasImageRef()) {
            this.imageRef = proto.imageRef
        }

        // errorReason and imageId are copied independently, and nothing here ties either one to
        // the success flag.
        if (proto.hasErrorReason()) {
            this.errorReason = proto.errorReason
        }

        if (proto.hasAction()) {
            this.action = proto.action
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }


    fun toProto(): WebUtilProto.WTakePhotoUploadCallback {
        val commonBuilder = WebUtilProto.WTakePhotoUploadCallback.newBuilder()

        // run receives the Boolean value itself, so false is still written and reads back with
        // hasIsSuccess true.
        this.isSuccess?.run {
            commonBuilder.isSuccess = this
        }

        this.imageId?.run {
            commonBuilder.imageId = this
        }

        this.imageRef?.run {
            commonBuilder.imageRef = this
        }

        this.errorReason?.run {
            commonBuilder.errorReason = this
        }

        this.action?.run {
            commonBuilder.action = this
        }

        return commonBuilder.build()
    }
}
