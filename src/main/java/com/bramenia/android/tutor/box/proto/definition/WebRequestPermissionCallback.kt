/*
 * Carries the reply to a permission request, a single optional state, to and from its protocol
 * buffer form. Encoding builds a message with toProto and writes it. Decoding parses the stream
 * and copies the state into this instance, so parseFrom returns the receiver itself.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebRequestPermissionCallback(
        var state: WebPermissionProto.PermissionState? = null) : IProtoData {
    override val typeCode: Int
        get() = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebPermissionProto.WRequestPermissionCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val msg = toProto()
        msg.writeTo(output)
        return msg.serializedSize
    }

    fun toProto(): WebPermissionProto.WRequestPermissionCallback {
        val builder = WebPermissionProto.WRequestPermissionCallback.newBuilder()
        // A null state is never set, so the receiving side sees hasState as false.
        state?.let { builder.setState(it) }
        return builder.build()
    }

    fun fromProto(proto: WebPermissionProto.WRequestPermissionCallback): WebRequestPermissionCallback {
        if (proto.hasState()) {
            this.state = proto.state
        }
        return this
    }
}
