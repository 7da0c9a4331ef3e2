/*
 * Wraps one optional permission state and converts it to and from the
 * WebPermissionProto.WCheckPermissionCallback message. parseFrom reads the whole stream as one
 * message and copies it onto this instance. serializeTo writes the message from toProto with no
 * length prefix and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCheckPermissionCallback (
        var state: WebPermissionProto.PermissionState? = null
) : IProtoData {
    /**
     * Zero, as in the other callback classes.
     */
    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebPermissionProto.WCheckPermissionCallback.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebPermissionProto.WCheckPermissionCallback {
        val builder = WebPermissionProto.WCheckPermissionCallback.newBuilder()
        val state = this.state
        if (state != null) {
            builder.setState(state)
        }
        return builder.build()
    }

    /**
     * An unset state leaves the current property untouched, so a fresh instance stays null while a
     * reused one keeps its earlier state.
     */
    fun fromProto(proto: WebPermissionProto.WCheckPermissionCallback): WebCheckPermissionCallback {
        if (proto.hasState()) {
            this.state = proto.state
        }
        return this
    }
}
