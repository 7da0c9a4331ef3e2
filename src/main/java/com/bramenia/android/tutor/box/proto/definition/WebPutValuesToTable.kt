/*
 * Carries a table name and a list of key-value entries for the WebStoreProto.WPutValuesToTable
 * message. Decoding fills this instance via fromProto and turns each entry into a new
 * KeyValueProto. Encoding maps them back with KeyValueProto::toProto in list order, and
 * serializeTo returns the written size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebPutValuesToTable(
    var tableName: String? = null,
    var values: List<KeyValueProto>? = null
) : IProtoData {
    override val typeCode: Int = 103

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebStoreProto.WPutValuesToTable.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebStoreProto.WPutValuesToTable): WebPutValuesToTable {
        if (proto.hasTableName()) {
            tableName = proto.tableName
        }
        // With no entries, values is left as it was, which is null for a fresh instance, instead
        // of becoming an empty list.
        if (proto.valuesCount > 0) {
            values = proto.valuesList.map { KeyValueProto().fromProto(it) }
        }
        return this
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto(): WebStoreProto.WPutValuesToTable = WebStoreProto.WPutValuesToTable.newBuilder()
        .apply {
            this@WebPutValuesToTable.tableName?.let { setTableName(it) }
            values?.let { addAllValues(it.map(KeyValueProto::toProto)) }
        }
        .build()
}
