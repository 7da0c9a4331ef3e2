/*
 * Holds an optional requestId string for WebUtilProto.AScreenShot and converts it in both
 * directions for stream serialization.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppScreenShot(
    var requestId: String? = null
): IProtoData {
    override val typeCode: Int = 19000

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebUtilProto.AScreenShot.parseFrom(input))
    }

    fun toProto(): WebUtilProto.AScreenShot {
        val builder = WebUtilProto.AScreenShot.newBuilder()
        // Null is skipped because the generated string setter does not accept null. An empty
        // string is still set and sent.
        this.requestId?.also { builder.requestId = it }
        return builder.build()
    }

    fun fromProto(proto: WebUtilProto.AScreenShot): AppScreenShot {
        if(proto.hasRequestId()) {
            // The id is copied only when present, so otherwise a reused instance keeps its earlier
            // id.
            this.requestId = proto.requestId
        }
        return this
    }
}
