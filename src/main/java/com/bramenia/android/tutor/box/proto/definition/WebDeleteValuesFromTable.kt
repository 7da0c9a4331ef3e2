/*
 * Maps a table name and a list of key strings to and from the protobuf message. toProto sets only
 * the non-null parts. fromProto, reached from parseFrom, copies back only what the message holds
 * and fills in this same instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebDeleteValuesFromTable(
    var tableName: String? = null,
    var keys: List<String>? = null
) : IProtoData {
    override val typeCode: Int
        get() = 105

    override fun serializeTo(output : OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input : InputStream): IProtoData {
        val proto = WebStoreProto.WDeleteValuesFromTable.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebStoreProto.WDeleteValuesFromTable): WebDeleteValuesFromTable {
        if (proto.hasTableName()) {
            this.tableName = proto.tableName
        }
        // An empty key list is treated like a missing one, and keys keeps its current value. So
        // writing an empty list and reading it into a fresh instance gives null, not an empty
        // list.
        if (proto.keysCount > 0) {
            this.keys = proto.keysList.toList()
        }
        return this
    }

    fun toProto(): WebStoreProto.WDeleteValuesFromTable {
        val builder = WebStoreProto.WDeleteValuesFromTable.newBuilder()
        this.tableName?.let {
            builder.tableName = it
        }
        this.keys?.let {
            builder.addAllKeys(it)
        }
        return builder.build()
    }

}
