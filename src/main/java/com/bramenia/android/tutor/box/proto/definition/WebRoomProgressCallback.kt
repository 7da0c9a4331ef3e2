/*
 * Holds the progress value returned for a room progress request as an optional string and converts
 * it to and from its protocol buffer message. Unlike the request type, typeCode here is 0.
 * Decoding writes into this instance and returns it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebRoomProgressCallback(
        var progress: String? = null) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WRoomProgressCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val msg = toProto()
        msg.writeTo(output)
        return msg.serializedSize
    }

    fun toProto(): WebRoomProto.WRoomProgressCallback {
        val builder = WebRoomProto.WRoomProgressCallback.newBuilder()
        // Only a non-null progress is set, so a message built from a null one decodes with
        // hasProgress false.
        progress?.let { builder.setProgress(it) }
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.WRoomProgressCallback): WebRoomProgressCallback {
        if (proto.hasProgress()) {
            this.progress = proto.progress
        }
        return this
    }
}
