/*
 * Maps the optional localPath string to and from the WImageToLocalPathCallback message, and its
 * type code is 0. serializeTo writes the output of toProto, and parseFrom hands the decoded
 * message to fromProto, which mutates and returns this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebImageToLocalPathCallback(
        var localPath: String? = null
) : IProtoData {
    override val typeCode: Int = 0

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WImageToLocalPathCallback.parseFrom(input))
    }

    fun fromProto(proto: WebStoreProto.WImageToLocalPathCallback): WebImageToLocalPathCallback {
        // If the message has no localPath, the field keeps whatever it held before, so a fresh
        // instance stays null.
        if (proto.hasLocalPath()) {
            this.localPath = proto.localPath
        }
        return this
    }

    fun toProto(): WebStoreProto.WImageToLocalPathCallback {

        return WebStoreProto.WImageToLocalPathCallback.newBuilder().apply {
            // Only a non-null path is set, which keeps an unset path apart from an empty string on
            // the wire.
            this@WebImageToLocalPathCallback.localPath?.run{
                this@apply.setLocalPath(this)
            }
        }.build()
    }


}
