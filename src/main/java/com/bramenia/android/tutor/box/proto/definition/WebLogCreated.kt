/*
 * Describes a log entry with a type, level, content, url and key-value extras, and converts it to
 * and from the WLogCreated protobuf message. serializeTo writes the result of toProto and returns
 * its byte size. parseFrom decodes a stream and merges it in through fromProto, which fills only
 * the fields the message carries and returns this same object.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebLogCreated(
    var logType: Int? = null,
    var content: String? = null,
    var url: String? = null,
    var logLevel: Int? = null,
    var extra: List<KeyValueProto>? = null
) : IProtoData {

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebUtilProto.WLogCreated.parseFrom(input)
        return this.fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = this.toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebUtilProto.WLogCreated {
        val builder = WebUtilProto.WLogCreated.newBuilder()

        logType?.let { builder.logType = it }

        content?.let { builder.content = it }

        url?.let { builder.url = it }

        logLevel?.let { builder.logLevel = it }

        // Each extra entry is converted by its own toProto, and all of them are added in list
        // order.
        extra?.let {
            val collection = it.map {
                it.toProto()
            }
            builder.addAllExtra(collection)
        }

        return builder.build()
    }

    fun fromProto(proto: WebUtilProto.WLogCreated): WebLogCreated {

        if (proto.hasLogType()) {
            logType = proto.logType
        }

        if (proto.hasContent()) {
            content = proto.content
        }

        if (proto.hasUrl()) {
            url = proto.url
        }

        if (proto.hasLogLevel()) {
            logLevel = proto.logLevel
        }

        // Extras are rebuilt as new KeyValueProto objects. When the message has none, any existing
        // extra list is kept, so an empty list sent out comes back as null.
        if (proto.extraCount > 0) {
            val collection = proto.extraList.map {
                KeyValueProto().fromProto(it)
            }
            extra = collection
        }

        return this
    }

    @TypeCode
    override val typeCode: Int = 9001

}
