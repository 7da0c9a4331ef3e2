/*
 * Converts a permission request between this mutable holder and its protocol buffer message.
 * serializeTo writes the message built by toProto, and parseFrom decodes the stream and hands the
 * result to fromProto, which fills in this same instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebRequestPermission(
        var permission: WebPermissionProto.PermissionType? = null) : IProtoData {
    override val typeCode: Int
        get() = 702

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebPermissionProto.WRequestPermission.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val msg = toProto()
        msg.writeTo(output)
        // Returns the encoded byte count, which matches what writeTo just wrote for the same
        // message.
        return msg.serializedSize
    }

    fun toProto(): WebPermissionProto.WRequestPermission {
        val builder = WebPermissionProto.WRequestPermission.newBuilder()
        permission?.let { builder.setPermission(it) }
        return builder.build()
    }

    fun fromProto(proto: WebPermissionProto.WRequestPermission): WebRequestPermission {
        // An unset field leaves the current value as it was rather than clearing it to null.
        if (proto.hasPermission()) {
            this.permission = proto.permission
        }
        return this
    }
}
