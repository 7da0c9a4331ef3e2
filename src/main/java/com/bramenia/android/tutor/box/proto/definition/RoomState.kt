/*
 * Mirrors the protobuf RoomState message as nullable Kotlin fields: connection states, widget
 * configs, section pages and mic state. fromProto copies in only what the message carries, and
 * toProto writes only the non-null fields, so null means "not set" on both sides. onMicState is
 * converted through RoomOnMicState's own methods. Call fromProto on a fresh instance, because it
 * merges into existing values and does not clear them.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 房间的current状态
 */
class RoomState(
        // radio的连接状态
        var radioConnectionState: WebRoomProto.ConnectionState? = null,
        // rs的连接状态
        var rsConnectionState: WebRoomProto.ConnectionState? = null,
        // 全局配置
        var globalWidgetConfigs: String? = null,
        // 当前section的页id
        var currentSectionPageIds: List<Int>? = null,
        // 当前页组配置
        var currentPageGroupWidgetConfigs: String? = null,
        // 用户的房间状态
        var userRoomStat: String? = null,
        // 上麦状态
        var onMicState: RoomOnMicState? = null,
        // 当前section的页码
        var currentSectionPageIndexs: List<Int>? = null
): IProtoData {

    /**
     * Always 0, because the setter is private and nothing in this class assigns it.
     */
    override var typeCode = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.RoomState.parseFrom(input))
    }

    /**
     * Returns the byte count of the written message, taken from serializedSize of the same proto
     * that was written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * Each guarded assignment overwrites a field only when it is present, so a field missing from
     * the message keeps the value this instance already had.
     */
    fun fromProto(proto: WebRoomProto.RoomState): RoomState {
        if (proto.hasRadioConnectionState()) {
            radioConnectionState = proto.radioConnectionState
        }
        if (proto.hasRsConnectionState()) {
            rsConnectionState = proto.rsConnectionState
        }
        if (proto.hasGlobalWidgetConfigs()) {
            globalWidgetConfigs = proto.globalWidgetConfigs
        }
        // toList copies into a new Kotlin list; when the count is 0, the field stays unchanged.
        if (proto.currentSectionPageIdsCount > 0) {
            currentSectionPageIds = proto.currentSectionPageIdsList.toList()
        }
        if (proto.hasCurrentPageGroupWidgetConfigs()) {
            currentPageGroupWidgetConfigs = proto.currentPageGroupWidgetConfigs
        }
        if (proto.hasUserRoomStat()) {
            userRoomStat = proto.userRoomStat
        }
        if (proto.hasOnMicState()) {
            onMicState = RoomOnMicState().fromProto(proto.onMicState)
        }
        if (proto.currentSectionPageIndexsCount > 0) {
            currentSectionPageIndexs = proto.currentSectionPageIndexsList.toList()
        }
        return this
    }

    fun toProto(): WebRoomProto.RoomState {
        val builder = WebRoomProto.RoomState.newBuilder()
        radioConnectionState?.apply {
            builder.radioConnectionState = this
        }
        rsConnectionState?.apply {
            builder.rsConnectionState = this
        }
        globalWidgetConfigs?.apply {
            builder.globalWidgetConfigs = this
        }
        currentSectionPageIds?.apply {
            builder.addAllCurrentSectionPageIds(this)
        }
        currentPageGroupWidgetConfigs?.apply {
            builder.currentPageGroupWidgetConfigs = this
        }
        userRoomStat?.apply {
            builder.userRoomStat = this
        }
        onMicState?.apply {
            builder.onMicState = this.toProto()
        }
        // An empty list here adds no entries, and fromProto then skips the field, so after a round
        // trip the list comes back null, not empty.
        currentSectionPageIndexs?.apply {
            builder.addAllCurrentSectionPageIndexs(this)
        }
        return builder.build()
    }
}
