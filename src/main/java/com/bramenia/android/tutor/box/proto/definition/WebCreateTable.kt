/*
 * Carries an optional table name between this holder and its protobuf message. toProto and
 * fromProto do the field mapping, and serializeTo and parseFrom add the stream step on top of
 * them.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCreateTable(
    var tableName: String? = null
) : IProtoData {
    override val typeCode: Int
        get() = 101

    override fun serializeTo(output : OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input : InputStream): IProtoData {
        val proto = WebStoreProto.WCreateTable.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebStoreProto.WCreateTable): WebCreateTable {
        // The name is copied only when the message has one. If the message lacks it, the name this
        // instance already held stays in place rather than being cleared.
        if (proto.hasTableName()) {
            this.tableName = proto.tableName
        }
        return this
    }

    fun toProto(): WebStoreProto.WCreateTable {
        val builder = WebStoreProto.WCreateTable.newBuilder()
        this.tableName?.let {
            builder.tableName = it
        }
        return builder.build()
    }

}
