/*
 * Models a pattern nested inside WebRoomProto.WRegisterRadioMessage as a nullable business number
 * plus a list of code values. parseFrom feeds fromProto to fill this instance, and toProto feeds
 * serializeTo to write it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class RadioMessagePattern(
        var business: Int? = null,
        var code: List<Int>? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val protoData = WebRoomProto.WRegisterRadioMessage.RadioMessagePattern.parseFrom(input)
        return fromProto(protoData)
    }

    fun fromProto(proto: WebRoomProto.WRegisterRadioMessage.RadioMessagePattern): RadioMessagePattern {
        if (proto.hasBusiness()) {
            business = proto.business
        }
        // The code list is copied only when it is non-empty, so an empty list on the wire leaves
        // code untouched.
        if (proto.codeCount > 0) {
            code = proto.codeList.toList()
        }
        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WebRoomProto.WRegisterRadioMessage.RadioMessagePattern {
        val builder0 = WebRoomProto.WRegisterRadioMessage.RadioMessagePattern.newBuilder()
        business?.let {
            builder0.business = it
        }
        // For code = [3, 7], the builder gets both values appended in list order.
        code?.let {
            builder0.addAllCode(it)
        }
        return builder0.build()
    }
}
