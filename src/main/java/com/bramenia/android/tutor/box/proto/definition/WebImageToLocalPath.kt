/*
 * Carries one optional image string in the WImageToLocalPath message under type code 112. toProto
 * builds the message for serializeTo, which writes it and returns its byte size. fromProto copies
 * a parsed message back into this instance for parseFrom.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebImageToLocalPath(
        var image: String? = null
) : IProtoData {
    override val typeCode: Int = 112

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WImageToLocalPath.parseFrom(input))
    }

    fun fromProto(proto: WebStoreProto.WImageToLocalPath): WebImageToLocalPath {
        if (proto.hasImage()) {
            this.image = proto.image
        }
        return this
    }

    fun toProto(): WebStoreProto.WImageToLocalPath {

        return WebStoreProto.WImageToLocalPath.newBuilder().apply {
            // A null image adds nothing to the builder, so hasImage is false on the receiving side
            // and fromProto there keeps its prior value.
            this@WebImageToLocalPath.image?.run{
                this@apply.setImage(this)
            }
        }.build()
    }


}
