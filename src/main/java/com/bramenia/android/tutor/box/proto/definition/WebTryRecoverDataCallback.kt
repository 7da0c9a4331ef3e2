/*
 * Carries a recovery result that may hold a WebTakePhotoUploadRecovery, a
 * WebPlayTranscodedVideoCallback, both, or neither, and converts it to and from
 * WTryRecoverDataCallback. Each nested object is converted by its own fromProto or toProto, so
 * this class only decides which parts are present.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebTryRecoverDataCallback(
    var takePhotoUploadRecovery: WebTakePhotoUploadRecovery? = null,
    var playTranscodedVideoCallback: WebPlayTranscodedVideoCallback? = null,
) : IProtoData {

    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WTryRecoverDataCallback.parseFrom(input))
    }

    /**
     * Returns serializedSize, which matches the number of bytes writeTo just put on the stream; no
     * length prefix is written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun fromProto(proto: WebUtilProto.WTryRecoverDataCallback): WebTryRecoverDataCallback {
        if (proto.hasTakePhotoUploadRecovery()) {
            // A fresh instance is built for each present child, which replaces any earlier object
            // instead of merging into it.
            takePhotoUploadRecovery = WebTakePhotoUploadRecovery().fromProto(proto.takePhotoUploadRecovery)
        }
        if (proto.hasPlayTranscodedVideoCallback()) {
            playTranscodedVideoCallback = WebPlayTranscodedVideoCallback().fromProto(proto.playTranscodedVideoCallback)
        }
        return this
    }

    fun toProto(): WebUtilProto.WTryRecoverDataCallback {
        val builder = WebUtilProto.WTryRecoverDataCallback.newBuilder()
        takePhotoUploadRecovery?.let {
            builder.setTakePhotoUploadRecovery(it.toProto())
        }
        playTranscodedVideoCallback?.let {
            builder.setPlayTranscodedVideoCallback(it.toProto())
        }
        return builder.build()
    }

}
