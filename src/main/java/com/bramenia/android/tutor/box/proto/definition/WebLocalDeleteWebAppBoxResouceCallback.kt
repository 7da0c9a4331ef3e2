/*
 * Carries the outcome of a local resource delete, a success flag and a reason text, to and from
 * the WLocalDeleteWebAppBoxResouceCallback protobuf message. serializeTo writes the result of
 * toProto, and parseFrom passes the decoded message through fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebLocalDeleteWebAppBoxResouceCallback(
    var success: Boolean? = null,
    var reason: String? = null
) : IProtoData {

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebStoreProto.WLocalDeleteWebAppBoxResouceCallback.parseFrom(input)
        return this.fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = this.toProto()
        data.writeTo(output)
        // Returns the encoded length in bytes of the message just written.
        return data.serializedSize
    }

    fun toProto(): WebStoreProto.WLocalDeleteWebAppBoxResouceCallback {
        val builder = WebStoreProto.WLocalDeleteWebAppBoxResouceCallback.newBuilder()

        success?.let { builder.success = it }

        reason?.let { builder.reason = it }

        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WLocalDeleteWebAppBoxResouceCallback): WebLocalDeleteWebAppBoxResouceCallback {

        // Each field is copied only when it is present in the message, so fields the message omits
        // keep their current values on this object.
        if (proto.hasSuccess()) {
            success = proto.success
        }

        if (proto.hasReason()) {
            reason = proto.reason
        }

        return this
    }

    @TypeCode
    override var typeCode: Int = 0
        private set
}
