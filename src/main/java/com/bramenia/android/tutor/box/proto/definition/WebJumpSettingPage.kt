/*
 * Converts an optional PermissionType enum value to and from the WJumpSettingPage message under
 * type code 703. serializeTo writes the output of toProto and returns its size. parseFrom decodes
 * the stream and copies the enum into this instance through fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 the related serial classes:
   this = WJumpSettingPage
   proto = WebPermissionProto.WJumpSettingPage
   sub-types in proto:
     WebPermissionProto.PermissionType
 the operations for parsedFrom and toProto:
   this.jumpType <-> proto.jumpType
*/
class WebJumpSettingPage(
        var jumpType: WebPermissionProto.PermissionType? = null
) : IProtoData {
    override val typeCode: Int = 703

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebPermissionProto.WJumpSettingPage.parseFrom(input))
    }

    fun fromProto(proto: WebPermissionProto.WJumpSettingPage): WebJumpSettingPage {
        // The if has no braces and guards only the assignment, so return this always runs, and an
        // unset jumpType keeps the old value.
        if (proto.hasJumpType())
            this.jumpType = proto.jumpType
        return this
    }

    fun toProto(): WebPermissionProto.WJumpSettingPage {

        return WebPermissionProto.WJumpSettingPage.newBuilder().apply {
            // A null jumpType leaves the field unset instead of being passed to the setter, so
            // hasJumpType is false when the message is decoded.
            this@WebJumpSettingPage.jumpType?.run{
                this@apply.setJumpType(this)
            }}.build()
    }
}
