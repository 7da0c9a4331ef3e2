/*
 * Converts a class activity change, made of an activity type, an activity state and a page id,
 * between this holder and its protobuf message. Each field is nullable and handled on its own.
 * toProto sets only the non-null fields, and fromProto copies only the fields the message marks as
 * present, so any subset of the three may be sent.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebDidChangeClassActivityState(
    var type: WebRoomProto.ClassActivityType? = null,
    var state: WebRoomProto.ClassActivityState? = null,
    var pageId: Int? = null
) : IProtoData {
    override val typeCode: Int
        get() = 528

    override fun serializeTo(output : OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input : InputStream): IProtoData {
        val proto = WebRoomProto.WDidChangeClassActivityState.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebRoomProto.WDidChangeClassActivityState): WebDidChangeClassActivityState {
        if (proto.hasType()) {
            this.type = proto.type
        }
        if (proto.hasState()) {
            this.state = proto.state
        }
        if (proto.hasPageId()) {
            this.pageId = proto.pageId
        }
        return this
    }

    fun toProto(): WebRoomProto.WDidChangeClassActivityState {
        val builder = WebRoomProto.WDidChangeClassActivityState.newBuilder()
        this.type?.let {
            builder.type = it
        }
        this.state?.let {
            builder.state = it
        }
        // Presence decides, not the value. A page id of 0 is still written and is read back as 0,
        // not as null.
        this.pageId?.let {
            builder.pageId = it
        }
        return builder.build()
    }

}
