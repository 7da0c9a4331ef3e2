/*
 * Represents the WSupportedTypecodes request, which carries no data, under type code 9000.
 * parseFrom reads the message body and discards it. serializeTo writes a message with nothing set.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebSupportedTypecodes(): IProtoData {
    override val typeCode = 9000

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebUtilProto.WSupportedTypecodes.parseFrom(input))
    }

    /**
     * The returned count is the size of the message that writeTo just wrote.
     */
    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }


    fun toProto(): WebUtilProto.WSupportedTypecodes {
        val commonBuilder = WebUtilProto.WSupportedTypecodes.newBuilder()

        return commonBuilder.build()
    }

    /**
     * Nothing is read from the proto, so this returns the receiver unchanged.
     */
    fun fromProto(proto: WebUtilProto.WSupportedTypecodes): WebSupportedTypecodes {

        return this
    }
}
