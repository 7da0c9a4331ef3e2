/*
 * Maps a user record between the WebRoomProto.UserEntry protobuf message and nullable Kotlin
 * properties, where null stands for a field the message does not carry. Reading runs from
 * parseFrom to fromProto, which copies only present fields into this same object. Writing runs
 * from serializeTo to toProto, which sets only non-null properties on a fresh builder. The nested
 * stream info converts through StreamInfo's own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class UserEntry (
    var userId: Int? = null,
    var nickname: String? = null,
    var role: WebRoomProto.UserRole? = null,
    var teamId: Int? = null,
    var teamName: String? = null,
    var avatarId: String? = null,
    var deviceType: WebRoomProto.DeviceType? = null,
    var cameraAvailable: Boolean? = null,
    var streamInfo: StreamInfo? = null,
    var groupId: Int? = null,
    var studentVideoOpen: Boolean? = null,
    var online: Boolean? = null
): IProtoData {

    override val typeCode: Int = 0

    /**
     * Parses the whole stream as one message and merges it into this instance, not a new one;
     * malformed input throws from protobuf before any property changes.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val message = WebRoomProto.UserEntry.parseFrom(input)
        return fromProto(message)
    }

    /**
     * Absent fields keep their current values instead of being reset to null, so reusing one
     * object mixes old and new data; returns this.
     */
    fun fromProto(proto: WebRoomProto.UserEntry): UserEntry {
        if (proto.hasUserId()) {
            this.userId = proto.userId
        }
        if (proto.hasNickname()) {
            this.nickname = proto.nickname
        }
        if (proto.hasRole()) {
            this.role = proto.role
        }
        if (proto.hasTeamId()) {
            this.teamId = proto.teamId
        }
        if (proto.hasTeamName()) {
            this.teamName = proto.teamName
        }
        if (proto.hasAvatarId()) {
            this.avatarId = proto.avatarId
        }
        if (proto.hasDeviceType()) {
            this.deviceType = proto.deviceType
        }
        if (proto.hasCameraAvailable()) {
            this.cameraAvailable = proto.cameraAvailable
        }
        if (proto.hasStreamInfo()) {
            // A new StreamInfo is built each time, so any existing streamInfo is replaced, not
            // merged into.
            val baseType = StreamInfo()
            this.streamInfo = baseType.fromProto(proto.streamInfo)
        }
        if (proto.hasGroupId()) {
            this.groupId = proto.groupId
        }
        if (proto.hasStudentVideoOpen()) {
            this.studentVideoOpen = proto.studentVideoOpen
        }
        if (proto.hasOnline()) {
            this.online = proto.online
        }
        return this
    }

    /**
     * Returns serializedSize, which equals the bytes writeTo just wrote, since no length prefix is
     * added.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * Null properties stay unset, so a message read by fromProto and written back keeps the same
     * present fields.
     */
    fun toProto(): WebRoomProto.UserEntry {
        val builder = WebRoomProto.UserEntry.newBuilder()

        this.userId?.let {
            builder.userId = it
        }
        this.nickname?.let {
            builder.nickname = it
        }
        this.role?.let {
            builder.role = it
        }
        this.teamId?.let {
            builder.teamId = it
        }
        this.teamName?.let {
            builder.teamName = it
        }
        this.avatarId?.let {
            builder.avatarId = it
        }
        this.deviceType?.let {
            builder.deviceType = it
        }
        this.cameraAvailable?.let {
            builder.cameraAvailable = it
        }
        this.streamInfo?.let {
            builder.streamInfo = it.toProto()
        }
        this.groupId?.let {
            builder.groupId = it
        }
        this.studentVideoOpen?.let {
            builder.studentVideoOpen = it
        }
        this.online?.let {
            builder.online = it
        }

        return builder.build()
    }

}
