/*
 * Carries the optional type, key and episodeId values of a WebRoomProto.WLoadBiz message and
 * converts them to and from protobuf streams. Incoming bytes go through parseFrom into fromProto,
 * which fills the nullable fields. Outgoing data goes through serializeTo into toProto, which
 * builds the message. A null field means the value is absent on the wire.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadBiz : IProtoData {
    var type: Int? = null
    var key: String? = null
    var episodeId: Int? = null
    override val typeCode: Int = 510

    constructor()

    constructor(
        type: Int? = null,
        key: String? = null,
        episodeId: Int? = null
    ) {
        this.type = type
        this.key = key
        this.episodeId = episodeId
    }
    /**
     * Reads the whole stream as one message, not a length-delimited one, and fills this instance
     * rather than a new one.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebRoomProto.WLoadBiz.parseFrom(input))
    }
    /**
     * Only fields present in the message overwrite, so a reused instance keeps its old values for
     * any field the new message lacks.
     */
    fun fromProto(proto: WebRoomProto.WLoadBiz): WebLoadBiz {
        if (proto.hasType()) {
            this.type = proto.type
        }
        if (proto.hasKey()) {
            this.key = proto.key
        }
        if (proto.hasEpisodeId()) {
            this.episodeId = proto.episodeId
        }
        return this
    }
    /**
     * Returns serializedSize, the number of bytes this message takes when written to the stream.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        return proto.run {
            this.writeTo(output)
            this.serializedSize
        }
    }
    fun toProto(): WebRoomProto.WLoadBiz {
        val builder = WebRoomProto.WLoadBiz.newBuilder()
        this.type?.let {
            builder.type = it
        }
        this.key?.let {
            builder.key = it
        }
        this.episodeId?.let {
            builder.episodeId = it
        }
        return builder.build()
    }
}
