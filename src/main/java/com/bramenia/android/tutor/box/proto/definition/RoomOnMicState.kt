/*
 * Wraps the protobuf RoomOnMicState message in a mutable Kotlin holder with nullable fields and
 * converts it both ways. parseFrom reads a message from a stream and copies it in through
 * fromProto. serializeTo builds a message with toProto, writes it and returns its size. Users are
 * converted through UserEntry's own methods.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 房间的上麦状态
 */
class RoomOnMicState (
        // 单人模式下上麦的用户
        var onMicUser: UserEntry? = null,
        // 上麦模式
        var mode: WebRoomProto.RoomOnMicState.OnMicMode? = null,
        // 多人模式下上麦的用户列表
        var onMicUsers: List<UserEntry>? = null,
        // 上麦的类型
        var micType: WebRoomProto.ApplyMicType? = null
): IProtoData {

    override var typeCode = 0
        private set

    /**
     * Fills this instance in place and returns it; it does not create a new object.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.RoomOnMicState.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.RoomOnMicState): RoomOnMicState {
        if (proto.hasOnMicUser()) {
            onMicUser = UserEntry().fromProto(proto.onMicUser)
        }
        if (proto.hasMode()) {
            mode = proto.mode
        }
        // Only a non-empty list is copied, so an empty repeated field leaves onMicUsers unchanged,
        // which is null on a fresh instance.
        if (proto.onMicUsersCount > 0) {
            onMicUsers = proto.onMicUsersList.map { UserEntry().fromProto(it) }
        }
        if (proto.hasMicType()) {
            micType = proto.micType
        }
        return this
    }

    fun toProto(): WebRoomProto.RoomOnMicState {
        val builder = WebRoomProto.RoomOnMicState.newBuilder()
        onMicUser?.apply {
            builder.onMicUser = this.toProto()
        }
        mode?.apply {
            builder.mode = this
        }
        onMicUsers?.apply {
            builder.addAllOnMicUsers(this.map { it.toProto() })
        }
        micType?.apply {
            builder.micType = this
        }
        return builder.build()
    }
}
