/*
 * Converts replay settings, a paused flag and a Float speed, to and from
 * WebRoomProto.AReplayControl. The two fields are independent: either may be set alone, and
 * fromProto applies only the ones present. A message carrying only speed therefore keeps the
 * current paused value.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppReplayControl(
    var paused: Boolean? = null,
    var speed: Float? = null
): IProtoData {
    override val typeCode = 10511

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebRoomProto.AReplayControl.parseFrom(input))
    }

    fun toProto(): WebRoomProto.AReplayControl {
        val builder = WebRoomProto.AReplayControl.newBuilder()
        this.paused?.also { builder.paused = it }
        // speed is passed through unchanged; for example 1.5f is written as 1.5, and zero or
        // negative values are not rejected here.
        this.speed?.also { builder.speed = it }
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.AReplayControl): AppReplayControl {
        if(proto.hasPaused()) {
            this.paused = proto.paused
        }
        if(proto.hasSpeed()) {
            this.speed = proto.speed
        }
        return this
    }
}
