/*
 * Describes a screen recording start request by four optional edge values, left, right, top and
 * bottom, and converts it to and from its protocol buffer message. Each edge is handled on its
 * own, so any subset may be present. serializeTo writes the message built by toProto and returns
 * its byte size, and parseFrom decodes into this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebScreenRecordStart(
        var left: Double? = null,
        var right: Double? = null,
        var top: Double? = null,
        var bottom: Double? = null) : IProtoData {
    override val typeCode: Int
        get() = 320

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WScreenRecordStart.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val msg = toProto()
        msg.writeTo(output)
        return msg.serializedSize
    }

    fun toProto(): WebMediaProto.WScreenRecordStart {
        val builder = WebMediaProto.WScreenRecordStart.newBuilder()
        left?.let { builder.setLeft(it) }
        right?.let { builder.setRight(it) }
        top?.let { builder.setTop(it) }
        bottom?.let { builder.setBottom(it) }
        return builder.build()
    }

    fun fromProto(proto: WebMediaProto.WScreenRecordStart): WebScreenRecordStart {
        // Each edge is copied only when present. For example, a message with only top set to 0.1
        // changes top and leaves the other three as they were.
        if (proto.hasLeft()) {
            this.left = proto.left
        }
        if (proto.hasRight()) {
            this.right = proto.right
        }
        if (proto.hasTop()) {
            this.top = proto.top
        }
        if (proto.hasBottom()) {
            this.bottom = proto.bottom
        }
        return this
    }
}
