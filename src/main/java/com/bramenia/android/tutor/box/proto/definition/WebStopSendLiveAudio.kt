/*
 * Wraps the WStopSendLiveAudio protobuf message, which carries no data here, in the IProtoData
 * contract under type code 11. parseFrom reads the message and discards it. serializeTo writes a
 * newly built message that has no fields set.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebStopSendLiveAudio: IProtoData {
    override val typeCode = 11

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebSpeakingProto.WStopSendLiveAudio.parseFrom(input))
    }

    /**
     * Returns message.serializedSize, which is the number of bytes that writeTo just wrote.
     */
    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }


    fun toProto(): WebSpeakingProto.WStopSendLiveAudio {
        val commonBuilder = WebSpeakingProto.WStopSendLiveAudio.newBuilder()

        return commonBuilder.build()
    }

    /**
     * Nothing is copied from the proto, so the receiver comes back unchanged for parseFrom to
     * return.
     */
    fun fromProto(proto: WebSpeakingProto.WStopSendLiveAudio): WebStopSendLiveAudio {

        return this
    }
}
