/*
 * Nests a DownMessage inside WebRoomProto.ARadioReceived and hands the inner conversion to
 * DownMessage's own toProto and fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppRadioReceived(
    var radioProto: DownMessage? = null
): IProtoData {
    override val typeCode = 10515

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebRoomProto.ARadioReceived.parseFrom(input))
    }

    fun toProto(): WebRoomProto.ARadioReceived {
        val builder = WebRoomProto.ARadioReceived.newBuilder()
        // The inner object is converted first and set whole, so a null radioProto leaves the field
        // absent.
        this.radioProto?.also { builder.radioProto = it.toProto() }
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.ARadioReceived): AppRadioReceived {
        if(proto.hasRadioProto()) {
            // A new DownMessage is built on each read instead of updating any existing radioProto.
            this.radioProto = DownMessage().fromProto(proto.radioProto)
        }
        return this
    }
}
