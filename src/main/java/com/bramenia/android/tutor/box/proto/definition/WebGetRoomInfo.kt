/*
 * Holds a list of string keys and maps it to and from the WGetRoomInfo message, which carries type
 * code 502; parseFrom reads a message and copies its keys into this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetRoomInfo(
    var keys: List<String>? = null
) : IProtoData {
    override val typeCode: Int
        get() = 502
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WGetRoomInfo.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Keys are copied only when the message has at least one, so an empty list and a null list
     * both serialize to no keys, and parsing that message leaves keys as it was, null on a new
     * instance.
     */
    fun fromProto(proto: WebRoomProto.WGetRoomInfo): WebGetRoomInfo {
        if (proto.keysCount > 0) {
            this.keys = proto.keysList.toList()
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WGetRoomInfo {
        val builder = WebRoomProto.WGetRoomInfo.newBuilder()

        builder.takeIf { keys != null }?.addAllKeys(keys!!)

        return builder.build()
    }
}
