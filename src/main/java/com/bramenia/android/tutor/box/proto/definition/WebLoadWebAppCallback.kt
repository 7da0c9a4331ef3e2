/*
 * Carries an optional web app load result to and from the WLoadWebAppCallback protobuf message.
 * parseFrom decodes a stream and hands the message to fromProto, and serializeTo encodes the
 * object through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebLoadWebAppCallback(
    var loadResult: WebNavigateProto.WLoadWebAppCallback.LoadResult? = null
) : IProtoData {

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebNavigateProto.WLoadWebAppCallback.parseFrom(input)
        return this.fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = this.toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebNavigateProto.WLoadWebAppCallback {
        val builder = WebNavigateProto.WLoadWebAppCallback.newBuilder()

        loadResult?.let { builder.loadResult = it }

        return builder.build()
    }

    fun fromProto(proto: WebNavigateProto.WLoadWebAppCallback): WebLoadWebAppCallback {

        // Only a field that is set in the message overwrites loadResult, so a value already on
        // this object survives a message that lacks it.
        if (proto.hasLoadResult()) {
            loadResult = proto.loadResult
        }

        return this
    }

    /**
     * The setter is private and nothing here assigns it, so it stays 0.
     */
    @TypeCode
    override var typeCode: Int = 0
        private set
}
