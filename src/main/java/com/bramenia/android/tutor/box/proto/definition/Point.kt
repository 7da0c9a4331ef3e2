/*
 * Mirrors the WebRoomProto point message as three nullable floats. Decoding goes through parseFrom
 * and fromProto into this instance, and encoding goes through toProto and serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class Point(
        var x: Float? = null,
        var y: Float? = null,
        var width: Float? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val protoData = WebRoomProto.Point.parseFrom(input)
        return fromProto(protoData)
    }

    /**
     * Fields are merged rather than replaced: each is written only when the message marks it
     * present, and the same object is returned.
     */
    fun fromProto(proto: WebRoomProto.Point): Point {
        if (proto.hasX()) {
            x = proto.x
        }
        if (proto.hasY()) {
            y = proto.y
        }
        if (proto.hasWidth()) {
            width = proto.width
        }
        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.Point {
        val builder0 = WebRoomProto.Point.newBuilder()
        // Unset floats are skipped, so x=1.5, y=null, width=2.0 yields a message with only x and
        // width present.
        x?.let {
            builder0.x = it
        }
        y?.let {
            builder0.y = it
        }
        width?.let {
            builder0.width = it
        }
        return builder0.build()
    }
}
