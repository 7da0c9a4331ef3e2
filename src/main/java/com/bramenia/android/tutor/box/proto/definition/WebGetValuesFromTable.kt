/*
 * Describes a lookup by table name and keys, type code 104, converted to and from
 * WGetValuesFromTable; each field is copied on its own, so either may be present without the
 * other.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetValuesFromTable(
    var tableName: String? = null,
    var keys: List<String>? = null
) : IProtoData {
    override val typeCode: Int
        get() = 104
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebStoreProto.WGetValuesFromTable.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Fields absent from the message keep their current values; for example, a message with
     * tableName set and no keys leaves keys null on a new instance.
     */
    fun fromProto(proto: WebStoreProto.WGetValuesFromTable): WebGetValuesFromTable {
        if (proto.hasTableName()) {
            this.tableName = proto.tableName.toString()
        }
        if (proto.keysCount > 0) {
            this.keys = proto.keysList.toList()
        }

        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebStoreProto.WGetValuesFromTable {
        val builder = WebStoreProto.WGetValuesFromTable.newBuilder()

        // Each setter runs only for a non-null property, so tableName null with keys listOf("a")
        // yields a message holding just one key and no table name.
        builder.takeIf { tableName != null }?.setTableName(tableName!!)
        builder.takeIf { keys != null }?.addAllKeys(keys!!)

        return builder.build()
    }
}
