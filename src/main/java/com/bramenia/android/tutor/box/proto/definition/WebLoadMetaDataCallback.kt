/*
 * Holds the optional audioDuration value of a WebMediaProto.WLoadMetaDataCallback message and
 * converts it to and from protobuf streams. typeCode stays 0 with a private setter.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadMetaDataCallback : IProtoData {
    var audioDuration: Long? = null
    override var typeCode: Int = 0
        private set

    constructor()

    constructor(
        audioDuration: Long? = null
    ) {
        this.audioDuration = audioDuration
    }
    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebMediaProto.WLoadMetaDataCallback.parseFrom(input))
    }
    fun fromProto(proto: WebMediaProto.WLoadMetaDataCallback): WebLoadMetaDataCallback {
        // hasAudioDuration tells an absent value, which stays null, apart from an explicit 0,
        // which becomes 0L.
        if (proto.hasAudioDuration()) {
            this.audioDuration = proto.audioDuration
        }
        return this
    }
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        return proto.run {
            this.writeTo(output)
            this.serializedSize
        }
    }
    fun toProto(): WebMediaProto.WLoadMetaDataCallback {
        val builder = WebMediaProto.WLoadMetaDataCallback.newBuilder()
        // A null audioDuration leaves the field absent, so a reader's has-check sees nothing was
        // sent.
        this.audioDuration?.let {
            builder.audioDuration = it
        }
        return builder.build()
    }
}
