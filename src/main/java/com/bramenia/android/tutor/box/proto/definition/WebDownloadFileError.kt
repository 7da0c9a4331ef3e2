/*
 * Carries a download error type and message, converting them to and from the web store protobuf
 * message. Unlike the fixed-code messages, typeCode starts at 0 and can only be changed from
 * inside the class.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebDownloadFileError(
    var errorType: WebStoreProto.WDownloadFileError.ErrorType? = null,
    var message: String? = null
) : IProtoData {
    override var typeCode: Int = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WDownloadFileError.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        // This local val shadows the message property, so from here on message means the built
        // proto, not the string.
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebStoreProto.WDownloadFileError {
        val proto = WebStoreProto.WDownloadFileError.newBuilder()

        this.errorType?.apply { proto.setErrorType(this) }
        this.message?.apply { proto.setMessage(this) }

        return proto.build()
    }

    /**
     * Only fields present in the proto overwrite properties, and absent ones keep whatever value
     * this instance already had.
     */
    fun fromProto(proto: WebStoreProto.WDownloadFileError): WebDownloadFileError {
        if (proto.hasErrorType()) {
            this.errorType = proto.errorType
        }
        if (proto.hasMessage()) {
            this.message = proto.message
        }

        return this
    }
}
