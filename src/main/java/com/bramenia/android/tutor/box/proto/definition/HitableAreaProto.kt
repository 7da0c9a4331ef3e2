/*
 * Describes a rectangle by its left, top, right and bottom doubles plus a Responder value,
 * mirroring WebRoomProto.HitableAreaProto. fromProto copies each present field into this instance,
 * and toProto sets each non-null one on a builder; parseFrom and serializeTo wrap these with
 * stream input and output. No ordering between the four edges is checked here.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class HitableAreaProto(
    var left: Double? = null, 
    var top: Double? = null, 
    var right: Double? = null, 
    var bottom: Double? = null, 
    var responder: WebRoomProto.HitableAreaProto.Responder? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.HitableAreaProto.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.HitableAreaProto): HitableAreaProto {
                    // Presence, not value, decides each copy: an edge sent as 0.0 still becomes
                    // 0.0 here, while an edge not sent keeps its earlier value.
                    if (proto.hasLeft()) {
                        this.left = proto.left
                    }
                    if (proto.hasTop()) {
                        this.top = proto.top
                    }
                    if (proto.hasRight()) {
                        this.right = proto.right
                    }
                    if (proto.hasBottom()) {
                        this.bottom = proto.bottom
                    }
                    if (proto.hasResponder()) {
                        this.responder = proto.responder
                    }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize 
    }

    fun toProto(): com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.HitableAreaProto {
        val builder = WebRoomProto.HitableAreaProto.newBuilder()
        // Each edge is set independently, so a partly filled rectangle, say only left 10.0 and
        // right 20.0, is written with just those two fields.
        left?.let {
            builder.setLeft(it.toDouble())
        }
        top?.let {
            builder.setTop(it.toDouble())
        }
        right?.let {
            builder.setRight(it.toDouble())
        }
        bottom?.let {
            builder.setBottom(it.toDouble())
        }
        responder?.let {
            builder.setResponder(it)
        }
        val proto = builder.build()
        return proto
    }
}
