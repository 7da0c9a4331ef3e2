package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetAppConfigValue(
    var key: String? = null
) : IProtoData {
    override val typeCode: Int = 9014

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WGetAppConfigValue.parseFrom(input))
    }

    fun fromProto(proto: WebUtilProto.WGetAppConfigValue): WebGetAppConfigValue {
        // An absent key leaves the current value as it was; it is not reset to null.
        if (proto.hasKey()) {
            this.key = proto.key
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WGetAppConfigValue {
        val builder = WebUtilProto.WGetAppConfigValue.newBuilder()
        // The key is set only when non-null, so a null key is sent as an unset field.
        builder.takeIf { key != null }?.setKey(key!!)
        return builder.build()
    }
}
