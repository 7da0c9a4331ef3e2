/*
 * Carries an optional count between this object and the WGetMicCountCallback message, reporting
 * type code 0; a null count is encoded by leaving the field unset.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetMicCountCallback(
    var count: Int? = null
) : IProtoData {
    override val typeCode: Int
        get() = 0
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebDeviceInfoProto.WGetMicCountCallback.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Mutates and returns this instance; when the message lacks count, the value already held is
     * kept, so parsing into a reused object can leave a stale count.
     */
    fun fromProto(proto: WebDeviceInfoProto.WGetMicCountCallback): WebGetMicCountCallback {
        if (proto.hasCount()) {
            this.count = proto.count.toInt()
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebDeviceInfoProto.WGetMicCountCallback {
        val builder = WebDeviceInfoProto.WGetMicCountCallback.newBuilder()

        // takeIf tests the property, not the builder: count 3 calls setCount(3), while null skips
        // the setter.
        builder.takeIf { count != null }?.setCount(count!!)

        return builder.build()
    }
}
