/*
 * Wraps the result reported after a share-as-webpage request as the protobuf
 * WShareAsWebpageCallback. fromProto copies the result into this instance and returns it, and
 * parseFrom applies it to a decoded stream. serializeTo writes the message built by toProto and
 * returns its size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WShareAsWebpageCallback
import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WShareAsWebpageCallback.ShareResult
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebShareAsWebpageCallback(
    var result: ShareResult? = null
): IProtoData {

    override val typeCode = 0

    @Throws(IOException::class) 
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WShareAsWebpageCallback.parseFrom(input))
    }

    fun fromProto(protoData: WShareAsWebpageCallback): WebShareAsWebpageCallback = this.apply {
        if (protoData.hasResult()) result = protoData.result
    }

    @Throws(IOException::class) 
    override fun serializeTo(output: OutputStream): Int {
        val protoData = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    fun toProto(): WShareAsWebpageCallback {
        val builder = WShareAsWebpageCallback.newBuilder()
        
        // A null result leaves the field unset, so a reader's hasResult() is false rather than
        // showing a default value.
        result?.let { builder.setResult(it) }
        
        return builder.build()
    }
}
