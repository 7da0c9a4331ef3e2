/*
 * Wraps one optional permission type and converts it to and from the
 * WebPermissionProto.WCheckPermission message, with typeCode 701. toProto and fromProto do the
 * mapping, and serializeTo and parseFrom add the stream writing and reading around them.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebCheckPermission (
        var permission: WebPermissionProto.PermissionType? = null
) : IProtoData {
    override val typeCode: Int = 701

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebPermissionProto.WCheckPermission.parseFrom(input)
        return this.fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * A null permission leaves the field unset, so the message serializes to zero bytes and
     * hasPermission reads false on the other side.
     */
    fun toProto(): WebPermissionProto.WCheckPermission {
        val builder = WebPermissionProto.WCheckPermission.newBuilder()
        val permission = this.permission
        if (permission != null) {
            builder.setPermission(permission)
        }
        return builder.build()
    }

    fun fromProto(proto: WebPermissionProto.WCheckPermission): WebCheckPermission {
        if (proto.hasPermission()) {
            this.permission = proto.permission
        }
        return this
    }
}
