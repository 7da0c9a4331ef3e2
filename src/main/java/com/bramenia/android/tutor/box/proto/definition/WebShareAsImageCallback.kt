/*
 * Carries the outcome of a share-as-image request as the protobuf WShareAsImageCallback. parseFrom
 * decodes a stream and copies the message's result into this instance through fromProto.
 * serializeTo goes the other way: toProto builds the message, which is written out, and the method
 * returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WShareAsImageCallback
import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WShareAsImageCallback.ShareResult
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebShareAsImageCallback(
    var result: ShareResult? = null
): IProtoData {

    override val typeCode = 0

    @Throws(IOException::class) 
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WShareAsImageCallback.parseFrom(input))
    }

    fun fromProto(protoData: WShareAsImageCallback): WebShareAsImageCallback = this.apply {
        // Only a present result is copied, so an absent one keeps whatever this instance already
        // held instead of resetting it to null.
        if (protoData.hasResult()) result = protoData.result
    }

    @Throws(IOException::class) 
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WShareAsImageCallback {
        val builder = WShareAsImageCallback.newBuilder()
        
        result?.let { builder.setResult(it) }
        
        return builder.build()
    }
}
