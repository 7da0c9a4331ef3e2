/*
 * Converts between a list of integer type codes plus a version string and the
 * WSupportedTypecodesCallback protobuf message. Its typeCode starts at 0, and the private setter
 * means only this class could change it; nothing shown does. fromProto copies the fields present
 * in the message, and toProto emits only the non-null ones.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebSupportedTypecodesCallback(var typecodes: List<Int>? = null, var version: String? = null): IProtoData {
    override var typeCode = 0
        private set

    override fun parseFrom(input: InputStream): IProtoData {
        return this.fromProto(WebUtilProto.WSupportedTypecodesCallback.parseFrom(input))
    }


    fun fromProto(proto: WebUtilProto.WSupportedTypecodesCallback): WebSupportedTypecodesCallback {

        // An empty repeated field counts as absent, so typecodes keeps its prior value instead of
        // becoming an empty list.
        if (proto.typecodesCount > 0) {
            // toList makes a new Kotlin list from the protobuf list.
            this.typecodes = proto.typecodesList.toList()
        }

        if (proto.hasVersion()) {
            this.version = proto.version
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }


    fun toProto(): WebUtilProto.WSupportedTypecodesCallback {
        val commonBuilder = WebUtilProto.WSupportedTypecodesCallback.newBuilder()

        // Codes are appended in order. An empty non-null list adds nothing, so after a round trip
        // through fromProto it stays null on a fresh instance.
        this.typecodes?.run {
            commonBuilder.addAllTypecodes(this)
        }

        this.version?.run {
            commonBuilder.version = this
        }

        return commonBuilder.build()
    }
}
