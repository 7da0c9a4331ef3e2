/*
 * Holds the list of user ids from WebCommonProto.GroupUsers, reading it from and writing it to
 * streams through the generated message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class GroupUsers(
    var userIds: List<Int>? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCommonProto.GroupUsers.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.GroupUsers): GroupUsers {
                // A repeated field has no presence flag, so the count is checked instead; an empty
                // list in the message leaves userIds untouched, so an empty list set before
                // toProto comes back as null on a fresh instance.
                if (proto.userIdsCount > 0) {
                    this.userIds = proto.userIdsList.toList()
                }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize 
    }

    fun toProto(): com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.GroupUsers {
        val builder = WebCommonProto.GroupUsers.newBuilder()
        userIds?.let {
            builder.addAllUserIds(it)
        }
        val proto = builder.build()
        return proto
    }
}
