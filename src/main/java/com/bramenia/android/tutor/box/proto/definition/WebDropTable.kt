/*
 * Wraps a table name in the web store protobuf message with typeCode 102. parseFrom fills this
 * instance from a stream, and serializeTo writes the message and returns its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebDropTable(
    var tableName: String? = null
) : IProtoData {
    override val typeCode: Int = 102

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WDropTable.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

    fun toProto(): WebStoreProto.WDropTable {
        val proto = WebStoreProto.WDropTable.newBuilder()

        // A null tableName is left unset, so the built message carries no name.
        this.tableName?.apply { proto.setTableName(this) }

        return proto.build()
    }

    /**
     * When the proto has no tableName, the current value is kept and this same instance is
     * returned.
     */
    fun fromProto(proto: WebStoreProto.WDropTable): WebDropTable {
        if (proto.hasTableName()) {
            this.tableName = proto.tableName
        }

        return this
    }
}
