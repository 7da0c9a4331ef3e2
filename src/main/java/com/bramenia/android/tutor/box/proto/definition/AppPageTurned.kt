/*
 * Maps a page-turn message between nullable Kotlin properties and the generated
 * WebRoomProto.APageTurned message. serializeTo builds the proto through toProto and writes it,
 * while parseFrom decodes a stream and hands it to fromProto, which fills this same instance. A
 * null property is left unset in the proto, and an unset proto field leaves the property at
 * whatever value it already had.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppPageTurned(
    var pageId: Int? = null,
    var pageIndex: Int? = null,
    var pageGroupId: Int? = null
): IProtoData {
    override val typeCode = 10507

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        // writeTo emits exactly serializedSize bytes, so the returned count matches what reached
        // output.
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebRoomProto.APageTurned.parseFrom(input))
    }

    fun toProto(): WebRoomProto.APageTurned {
        val builder = WebRoomProto.APageTurned.newBuilder()
        this.pageId?.also { builder.pageId = it }
        this.pageIndex?.also { builder.pageIndex = it }
        this.pageGroupId?.also { builder.pageGroupId = it }
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.APageTurned): AppPageTurned {
        if(proto.hasPageId()) {
            this.pageId = proto.pageId
        }
        if(proto.hasPageIndex()) {
            this.pageIndex = proto.pageIndex
        }
        if(proto.hasPageGroupId()) {
            this.pageGroupId = proto.pageGroupId
        }
        return this
    }
}
