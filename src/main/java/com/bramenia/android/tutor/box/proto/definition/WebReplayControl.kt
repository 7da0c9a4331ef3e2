/*
 * Wraps the WebRoomProto WReplayControl message, whose single field is a Command enum value, so it
 * can be parsed from and written to a stream. parseFrom fills this instance through fromProto.
 * serializeTo builds a new message in toProto and writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WReplayControl.Command
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * [com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WReplayControl]
 */
class WebReplayControl (

    var command: Command? = null

) : IProtoData {
    override val typeCode: Int
        get() = 512

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WReplayControl.parseFrom(input))
    }

    fun fromProto(proto: WebRoomProto.WReplayControl): WebReplayControl {
        // command changes only when the message has the field set; otherwise a previous value
        // survives.
        proto.takeIf { it.hasCommand() }?.let { command = it.command }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WReplayControl {
        val builder = WebRoomProto.WReplayControl.newBuilder()
        // When command is null, the field is left out of the built message.
        command?.let { builder.command = it }
        return builder.build()
    }
}
