/*
 * Carries a message with no fields, exchanged as the protobuf WShowEnterLoading, so the class and
 * its typeCode carry all of its meaning. It parses and serializes along the same fromProto and
 * toProto path as the other definitions.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto.WShowEnterLoading
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebShowEnterLoading: IProtoData {

    override val typeCode = 904

    @Throws(IOException::class) 
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WShowEnterLoading.parseFrom(input))
    }

    /**
     * There is nothing to copy, yet parseFrom still runs the protobuf parser first, so malformed
     * input still throws.
     */
    fun fromProto(protoData: WShowEnterLoading): WebShowEnterLoading = this.apply {
    }

    @Throws(IOException::class) 
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WShowEnterLoading {
        val builder = WShowEnterLoading.newBuilder()
        
        // The fresh builder has no fields set, so serializeTo writes zero bytes and returns 0.
        return builder.build()
    }
}
