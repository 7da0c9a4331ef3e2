/*
 * Converts a request to create an audio element between nullable Kotlin properties and the
 * WCreateAudioContext protobuf message. The properties are a url, a loop flag, an isSendOut flag
 * and a string for each audio event and its error, such as play, seek or volume change. parseFrom
 * decodes the stream and hands it to fromProto, which copies only fields present in the message.
 * toProto copies only non-null properties, and serializeTo writes that message and returns its
 * size. A null property and an absent message field therefore mean the same thing in both
 * directions.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 创建内部 audio
 *
 */
class WebCreateAudioContext(
    var url: String? = null,
    var loop: Boolean? = null,
    var onLoad: String? = null,
    var onLoadError: String? = null,
    var onPlay: String? = null,
    var onPlayError: String? = null,
    var onPause: String? = null,
    var onStop: String? = null,
    var onEnd: String? = null,
    var onDestroy: String? = null,
    var onVolumeChange: String? = null,
    var onVolumeChangeError: String? = null,
    var onSpeedChange: String? = null,
    var onSpeedChangeError: String? = null,
    var isSendOut: Boolean? = null,
    var onSeek: String? = null,
    var onSeekError: String? = null,
    var onLoadMetaData: String? = null,
    var onLoadMetaDataError: String? = null

) : IProtoData {
    /**
     * Fixed code returned on every read, independent of the url and event fields.
     */
    override val typeCode: Int
        get() = 300

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WCreateAudioContext.parseFrom(input))
    }

    /**
     * Each assignment is guarded by its has check, so fields missing from the message never
     * overwrite existing values. For example, calling fromProto on an instance whose onPlay is
     * already set, with a message that carries only url, updates url and leaves onPlay unchanged.
     */
    fun fromProto(proto: WebMediaProto.WCreateAudioContext) = apply {
        if (proto.hasUrl()) url = proto.url
        if (proto.hasLoop()) loop = proto.loop

        if (proto.hasOnLoad()) onLoad = proto.onLoad
        if (proto.hasOnLoadError()) onLoadError = proto.onLoadError

        if (proto.hasOnPlay()) onPlay = proto.onPlay
        if (proto.hasOnPlayError()) onPlayError = proto.onPlayError

        if (proto.hasOnPause()) onPause = proto.onPause

        if (proto.hasOnStop()) onStop = proto.onStop

        if (proto.hasOnEnd()) onEnd = proto.onEnd

        if (proto.hasOnDestroy()) onDestroy = proto.onDestroy

        if (proto.hasOnVolumeChange()) onVolumeChange = proto.onVolumeChange
        if (proto.hasOnVolumeChangeError()) onVolumeChangeError = proto.onVolumeChangeError

        if (proto.hasOnSpeedChange()) onSpeedChange = proto.onSpeedChange
        if (proto.hasOnSpeedChangeError()) onSpeedChangeError = proto.onSpeedChangeError

        // isSendOut is a Boolean like loop, so without this check an absent flag would read as the
        // protobuf default false rather than staying null.
        if (proto.hasIsSendOut()) isSendOut = proto.isSendOut

        if (proto.hasOnSeek()) onSeek = proto.onSeek
        if (proto.hasOnSeekError()) onSeekError = proto.onSeekError

        if (proto.hasOnLoadMetaData()) onLoadMetaData = proto.onLoadMetaData
        if (proto.hasOnLoadMetaDataError()) onLoadMetaDataError = proto.onLoadMetaDataError
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream): Int {
        // The return value is serializedSize of the message just written, so it equals the number
        // of bytes sent to output.
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    /**
     * Generated protobuf setters reject null, so every property is checked before it is copied.
     * For example, WebCreateAudioContext(url = "a.mp3", loop = true) sets only url and loop.
     * Decoding that message reports hasUrl true and hasOnPlay false, so a fresh instance filled by
     * fromProto keeps onPlay null.
     */
    fun toProto(): WebMediaProto.WCreateAudioContext = WebMediaProto.WCreateAudioContext.newBuilder().apply {

        if (this@WebCreateAudioContext.url != null) {
            // The !! is required because a var class property cannot be smart-cast after its null
            // check.
            this.url = this@WebCreateAudioContext.url!!
        }
        if (this@WebCreateAudioContext.loop != null) {
            this.loop = this@WebCreateAudioContext.loop!!
        }
        if (this@WebCreateAudioContext.onLoad != null) {
            this.onLoad = this@WebCreateAudioContext.onLoad!!
        }
        if (this@WebCreateAudioContext.onLoadError != null) {
            this.onLoadError = this@WebCreateAudioContext.onLoadError!!
        }
        if (this@WebCreateAudioContext.onPlay != null) {
            this.onPlay = this@WebCreateAudioContext.onPlay!!
        }
        if (this@WebCreateAudioContext.onPlayError != null) {
            this.onPlayError = this@WebCreateAudioContext.onPlayError!!
        }
        if (this@WebCreateAudioContext.onPause != null) {
            this.onPause = this@WebCreateAudioContext.onPause!!
        }
        if (this@WebCreateAudioContext.onStop != null) {
            this.onStop = this@WebCreateAudioContext.onStop!!
        }
        if (this@WebCreateAudioContext.onEnd != null) {
            this.onEnd = this@WebCreateAudioContext.onEnd!!
        }
        if (this@WebCreateAudioContext.onDestroy != null) {
            this.onDestroy = this@WebCreateAudioContext.onDestroy!!
        }
        if (this@WebCreateAudioContext.onVolumeChange != null) {
            this.onVolumeChange = this@WebCreateAudioContext.onVolumeChange!!
        }
        if (this@WebCreateAudioContext.onVolumeChangeError != null) {
            this.onVolumeChangeError = this@WebCreateAudioContext.onVolumeChangeError!!
        }
        if (this@WebCreateAudioContext.onSpeedChange != null) {
            this.onSpeedChange = this@WebCreateAudioContext.onSpeedChange!!
        }
        if (this@WebCreateAudioContext.onSpeedChangeError != null) {
            this.onSpeedChangeError = this@WebCreateAudioContext.onSpeedChangeError!!
        }
        if (this@WebCreateAudioContext.isSendOut != null) {
            this.isSendOut = this@WebCreateAudioContext.isSendOut!!
        }
        if (this@WebCreateAudioContext.onSeek != null) {
            this.onSeek = this@WebCreateAudioContext.onSeek!!
        }
        if (this@WebCreateAudioContext.onSeekError != null) {
            this.onSeekError = this@WebCreateAudioContext.onSeekError!!
        }
        if (this@WebCreateAudioContext.onLoadMetaData != null) {
            this.onLoadMetaData = this@WebCreateAudioContext.onLoadMetaData!!
        }
        if (this@WebCreateAudioContext.onLoadMetaDataError != null) {
            // Properties that are still null are simply omitted, so the built message contains
            // only the fields that were assigned.
            this.onLoadMetaDataError = this@WebCreateAudioContext.onLoadMetaDataError!!
        }
    }.build()
}
