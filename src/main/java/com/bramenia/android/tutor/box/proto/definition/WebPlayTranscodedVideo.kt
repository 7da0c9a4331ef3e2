/*
 * Maps a transcoded-video play request between the WPlayTranscodedVideo message and nullable
 * Kotlin fields, where null means the field is absent on the wire. parseFrom decodes a stream and
 * copies the result in through fromProto. serializeTo builds the message with toProto, writes it
 * and reports its byte size. Nested VideoExplainInfo and KeyValueProto values are converted by
 * their own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WPlayTranscodedVideo
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebPlayTranscodedVideo(
        var videoId: Long? = null,
        var episodeId: Int? = null,
        var alertOnQuit: Boolean? = null,
        var prestudyStatus: WPlayTranscodedVideo.PrestudyStatus? = null,
        var title: String? = null,
        var scene: String? = null,
        var videoExplainInfo: VideoExplainInfo? = null,
        var frogParams: List<KeyValueProto>? = null
) : IProtoData
{
    override val typeCode: Int = 316

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WPlayTranscodedVideo.parseFrom(input))
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    // Only fields present in proto are copied, so any field missing from it keeps whatever this
    // instance already held instead of being reset to null.
    fun fromProto(proto: WPlayTranscodedVideo): WebPlayTranscodedVideo {
        if (proto.hasVideoId()) videoId = proto.videoId
        if (proto.hasEpisodeId()) episodeId = proto.episodeId
        if (proto.hasAlertOnQuit()) alertOnQuit = proto.alertOnQuit
        if (proto.hasPrestudyStatus()) prestudyStatus = proto.prestudyStatus
        if (proto.hasTitle()) title = proto.title
        if (proto.hasScene()) scene = proto.scene
        if (proto.hasVideoExplainInfo()) videoExplainInfo = VideoExplainInfo().fromProto(proto.videoExplainInfo)
        // An empty repeated list leaves frogParams unchanged, so an empty list set before toProto
        // comes back as null after a round trip through a fresh instance.
        if (proto.frogParamsCount > 0) frogParams = proto.frogParamsList.map { KeyValueProto().fromProto(it) }
        return this
    }

    fun toProto(): WPlayTranscodedVideo {
        val builder = WPlayTranscodedVideo.newBuilder()
        videoId?.let { builder.setVideoId(it) }
        episodeId?.let { builder.setEpisodeId(it) }
        alertOnQuit?.let { builder.setAlertOnQuit(it) }
        prestudyStatus?.let { builder.setPrestudyStatus(it) }
        title?.let { builder.setTitle(it) }
        scene?.let { builder.setScene(it) }
        videoExplainInfo?.let { builder.setVideoExplainInfo(it.toProto()) }
        frogParams?.let { builder.addAllFrogParams(it.map { it.toProto() }) }
        return builder.build()
    }

}
