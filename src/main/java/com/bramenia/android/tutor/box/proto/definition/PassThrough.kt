/*
 * Wraps an opaque byte payload with an org id and a business type code in the pass-through
 * protobuf message, and reports typeCode 99999 where the sibling definitions use 0.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.PassThroughProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class PassThrough(
        var orgId: Int? = null,
        var bizTypeCode: Int? = null,
        var payload: ByteArray? = null
) : IProtoData {
    override val typeCode = 99999

    override fun parseFrom(input: InputStream): IProtoData =
            fromProto(PassThroughProto.PassThrough.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int =
            toProto().let {
                it.writeTo(output)
                it.serializedSize
            }

    fun fromProto(proto: PassThroughProto.PassThrough): PassThrough = apply {
        if(proto.hasOrgId()) {
            orgId = proto.orgId
        }

        if(proto.hasBizTypeCode()) {
            bizTypeCode = proto.bizTypeCode
        }

        if(proto.hasPayload()) {
            // toByteArray copies the bytes, so the held array is detached from the parsed message.
            payload = proto.payload.toByteArray()
        }

    }

    fun toProto(): PassThroughProto.PassThrough = PassThroughProto.PassThrough.newBuilder().also { builder ->
        orgId?.let {
            builder.orgId = it
        }

        bizTypeCode?.let {
            builder.bizTypeCode = it
        }

        payload?.let {
            // copyFrom copies the array, so later edits to payload do not change a message that is
            // already built; an empty array is still set and counts as present.
            builder.payload = ByteString.copyFrom(it)
        }

    }.build()
}
