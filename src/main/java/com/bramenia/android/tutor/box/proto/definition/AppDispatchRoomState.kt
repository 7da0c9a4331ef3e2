/*
 * Converts WebRoomProto.ADispatchRoomState to and from IProtoData under type code 10516. Its
 * optional nested room state is kept in roomState, where null stands for an absent field.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppDispatchRoomState(
        var roomState: RoomState? = null
) : IProtoData {

    override val typeCode: Int = 10516

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.ADispatchRoomState.parseFrom(input)
        return fromProto(proto)
    }


    fun fromProto(proto: WebRoomProto.ADispatchRoomState): AppDispatchRoomState {
        // If the field is absent, roomState keeps its prior value instead of being cleared, which
        // matters when an instance is reused for parsing.
        if (proto.hasRoomState()) {
            roomState = RoomState().fromProto(proto.roomState)
        }
        
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.ADispatchRoomState {
        val builder = WebRoomProto.ADispatchRoomState.newBuilder()
        
        if (roomState != null) {
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            builder.setRoomState(roomState!!.toProto())
        }
        
        val aDispatchRoomState = builder.build()
        return aDispatchRoomState
    }
}
