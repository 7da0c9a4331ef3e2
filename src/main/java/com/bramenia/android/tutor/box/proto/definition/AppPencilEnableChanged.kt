/*
 * Carries one optional enabled flag between a Kotlin object and WebRoomProto.APencilEnableChanged,
 * using toProto for writing and fromProto for reading.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppPencilEnableChanged(
    var enabled: Boolean? = null
): IProtoData {
    override val typeCode = 10514

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebRoomProto.APencilEnableChanged.parseFrom(input))
    }

    fun toProto(): WebRoomProto.APencilEnableChanged {
        val builder = WebRoomProto.APencilEnableChanged.newBuilder()
        // Only a non-null flag is set, so null leaves hasEnabled false on the reading side, while
        // false is still sent as a present value.
        this.enabled?.also { builder.enabled = it }
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.APencilEnableChanged): AppPencilEnableChanged {
        // Without the has check, a missing field would read as the field's default.
        if(proto.hasEnabled()) {
            this.enabled = proto.enabled
        }
        return this
    }
}
