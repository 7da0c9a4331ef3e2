/*
 * Carries an optional player id and playback speed to and from a WebMediaProto.WSetSpeed message,
 * decoding through parseFrom then fromProto and encoding through toProto then serializeTo, which
 * reports the byte count. Each field is handled on its own, so either may travel without the
 * other.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * @see com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
 */
class WebSetSpeed(
    var playerId: Int? = null,
    var speed: Double? = null

) : IProtoData {
    override val typeCode: Int = 319
    override fun parseFrom(input: InputStream): IProtoData =
        fromProto(WebMediaProto.WSetSpeed.parseFrom(input))

    fun fromProto(proto: WebMediaProto.WSetSpeed) = this.apply {
        if (proto.hasPlayerId()) {
            playerId = proto.playerId
        }
        if (proto.hasSpeed()) {
            speed = proto.speed
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().let {
            it.writeTo(output)
            it.serializedSize
        }
    }

    /**
     * Null fields stay unset, so playerId = 2 with speed = null gives a message where only
     * hasPlayerId() is true.
     */
    fun toProto(): WebMediaProto.WSetSpeed {
        val builder = WebMediaProto.WSetSpeed.newBuilder()
        playerId?.let {
            builder.setPlayerId(it.toInt())
        }
        speed?.let {
            builder.setSpeed(it.toDouble())
        }
        return builder.build()
    }
}
