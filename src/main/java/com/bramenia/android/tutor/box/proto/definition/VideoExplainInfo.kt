/*
 * Converts the video explain info nested in WPlayTranscodedVideo between its protobuf message and
 * Kotlin properties: one optional question id and three repeated lists, with null meaning not set.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class VideoExplainInfo(
    var curQuestionId: Int? = null,
    var markTimeMs: List<Long>? = null,
    var markImageUrls: List<String>? = null,
    var questionIds: List<Int>? = null
) : IProtoData {

    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        val message = WebMediaProto.WPlayTranscodedVideo.VideoExplainInfo.parseFrom(input)
        return fromProto(message)
    }

    fun fromProto(proto: WebMediaProto.WPlayTranscodedVideo.VideoExplainInfo): VideoExplainInfo {
        if (proto.hasCurQuestionId()) {
            this.curQuestionId = proto.curQuestionId
        }
        // Repeated fields have no has-check, so an empty list counts as absent and leaves the
        // property unchanged; toList copies, so the property doesn't share the message's list.
        if (proto.markTimeMsCount > 0) {
            this.markTimeMs = proto.markTimeMsList.toList()
        }
        if (proto.markImageUrlsCount > 0) {
            this.markImageUrls = proto.markImageUrlsList.toList()
        }
        if (proto.questionIdsCount > 0) {
            this.questionIds = proto.questionIdsList.toList()
        }
        return this
    }

    /**
     * Returns the built message's serializedSize, the number of bytes written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WPlayTranscodedVideo.VideoExplainInfo {
        val builder = WebMediaProto.WPlayTranscodedVideo.VideoExplainInfo.newBuilder()

        this.curQuestionId?.let {
            builder.curQuestionId = it
        }
        // An empty list adds nothing, so it reads back as null after a round trip through
        // fromProto.
        this.markTimeMs?.let {
            builder.addAllMarkTimeMs(it)
        }
        this.markImageUrls?.let {
            builder.addAllMarkImageUrls(it)
        }
        this.questionIds?.let {
            builder.addAllQuestionIds(it)
        }

        return builder.build()
    }

}
