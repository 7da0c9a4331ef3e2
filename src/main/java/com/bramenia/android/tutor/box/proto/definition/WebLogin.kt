/*
 * Represents a login message that has no fields. toProto always builds an empty WLogin and
 * fromProto ignores the message it is given, so serializeTo writes an empty message and parseFrom
 * only decodes the stream.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebLogin : IProtoData {

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebNavigateProto.WLogin.parseFrom(input)
        return this.fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = this.toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebNavigateProto.WLogin {
        val builder = WebNavigateProto.WLogin.newBuilder()
        return builder.build()
    }

    fun fromProto(proto: WebNavigateProto.WLogin): WebLogin {

        return this
    }

    @TypeCode
    override val typeCode: Int = 407

}
