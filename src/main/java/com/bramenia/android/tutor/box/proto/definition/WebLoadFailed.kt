/*
 * Holds the optional reason text of a WebLifeCycleProto.WLoadFailed message and converts it to and
 * from protobuf streams. typeCode is fixed at 604.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadFailed : IProtoData {
    var reason: String? = null
    override val typeCode: Int = 604

    constructor()

    constructor(
        reason: String? = null
    ) {
        this.reason = reason
    }
    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebLifeCycleProto.WLoadFailed.parseFrom(input))
    }
    fun fromProto(proto: WebLifeCycleProto.WLoadFailed): WebLoadFailed {
        // A missing reason leaves the current value in place, so a fresh instance keeps null.
        if (proto.hasReason()) {
            this.reason = proto.reason
        }
        return this
    }
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        return proto.run {
            this.writeTo(output)
            this.serializedSize
        }
    }
    fun toProto(): WebLifeCycleProto.WLoadFailed {
        val builder = WebLifeCycleProto.WLoadFailed.newBuilder()
        // A null reason is skipped and the field stays absent, because protobuf string setters
        // reject null.
        this.reason?.let {
            builder.reason = it
        }
        return builder.build()
    }
}
