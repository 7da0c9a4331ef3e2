/*
 * Carries an optional page id for the WPageTo room message under type code 520. It is filled in
 * place from a parsed message and copied into a newly built one for writing.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPageTo(
    var pageId: Int? = null
) : IProtoData {
    // 通过 Java 的反射方式获取, 请不要修改。
    override val typeCode = 520

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WPageTo.parseFrom(input)) as IProtoData
    }

    fun fromProto(proto: WebRoomProto.WPageTo): WebPageTo {
        // A message without pageId leaves the field as it was instead of setting it to the proto
        // default 0, so null keeps meaning "not sent".
        if (proto.hasPageId()) {
            pageId = proto.pageId
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        toProto().let {
            it.writeTo(output)
            return it.serializedSize
        }
    }

    fun toProto(): WebRoomProto.WPageTo {
        return WebRoomProto.WPageTo.newBuilder()
            .apply {
                this@WebPageTo.pageId?.let { setPageId(it) }
            }
            .build()
    }

}
