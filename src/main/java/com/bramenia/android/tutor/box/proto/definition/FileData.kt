/*
 * Carries a MIME type string and raw file bytes for WebCommonProto.FileData, converting between
 * this mutable holder and the generated message through fromProto and toProto, with parseFrom and
 * serializeTo adding stream input and output.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class FileData(
    var mimeType: String? = null, 
    var data: ByteArray? = null
) : IProtoData {

    override val typeCode: Int = 0


    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCommonProto.FileData.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.FileData): FileData {
                    if (proto.hasMimeType()) {
                        this.mimeType = proto.mimeType
                    }
                    // The bytes are copied out of the ByteString; a data field that is present but
                    // empty yields an empty array rather than null.
                    if (proto.hasData()) {
                        this.data = proto.data.toByteArray()
                    }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize 
    }

    fun toProto(): com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto.FileData {
        val builder = WebCommonProto.FileData.newBuilder()
        mimeType?.let {
            builder.setMimeType(it)
        }
        // An empty array is still set, so it round-trips as present, whereas null leaves the field
        // out.
        data?.let {
            builder.setData(ByteString.copyFrom(it))
        }
        val proto = builder.build()
        return proto
    }
}
