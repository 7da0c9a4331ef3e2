/*
 * Wraps the opaque biz byte payload of a WebRoomProto.WLoadBizCallback message and converts it to
 * and from protobuf streams. typeCode stays 0 and cannot be set from outside.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadBizCallback : IProtoData {
    var biz: ByteArray? = null
    override var typeCode: Int = 0
        private set

    constructor()

    constructor(
        biz: ByteArray? = null
    ) {
        this.biz = biz
    }
    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebRoomProto.WLoadBizCallback.parseFrom(input))
    }
    fun fromProto(proto: WebRoomProto.WLoadBizCallback): WebLoadBizCallback {
        if (proto.hasBiz()) {
            // toByteArray returns a copy, so later edits to this array do not touch the parsed
            // message.
            this.biz = proto.biz.toByteArray()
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
    fun toProto(): WebRoomProto.WLoadBizCallback {
        val builder = WebRoomProto.WLoadBizCallback.newBuilder()
        this.biz?.let {
            // copyFrom copies the bytes, so editing biz after toProto does not change the built
            // message.
            builder.biz = ByteString.copyFrom(it)
        }
        return builder.build()
    }
}
