/*
 * Holds the speaking state for type code 10001: a state type, two volume readings, an error type
 * and a client error code, each nullable. fromProto copies a field only when the message marks it
 * present, and toProto sets a field only when it is non-null. As a result, an unset field stays
 * unset across a round trip.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/** reference : WebSpeakingProto.ASpeakingState */
class AppSpeakingState(
    var type: WebSpeakingProto.ASpeakingState.StateType? = null,
    var volumeLevel: Int? = null,
    var volumeVad: Int? = null,
    var errType: WebSpeakingProto.ASpeakingState.ErrorType? = null,
    var clientErrorCode: Int? = null,
) : IProtoData {
    override val typeCode: Int = 10001
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.ASpeakingState.parseFrom(input))
    }

    fun fromProto(proto: WebSpeakingProto.ASpeakingState): AppSpeakingState {
        if (proto.hasType()) {
            type = proto.getType()
        }
        // hasVolumeLevel tells an absent reading apart from an explicit 0. Without this check, a
        // missing level would read back as 0 instead of null.
        if (proto.hasVolumeLevel()) {
            volumeLevel = proto.getVolumeLevel()
        }
        if (proto.hasVolumeVad()) {
            volumeVad = proto.getVolumeVad()
        }
        if (proto.hasErrType()) {
            errType = proto.getErrType()
        }
        if (proto.hasClientErrorCode()) {
            clientErrorCode = proto.getClientErrorCode()
        }

        return this
    }


    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()

        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * A null volumeLevel writes nothing, while a value of 0 is set and marked present, so the
     * reader's has-check sees it.
     */
    fun toProto(): WebSpeakingProto.ASpeakingState {
        return WebSpeakingProto.ASpeakingState.newBuilder().also { builder ->
            type?.also { builder.setType(it) }
            volumeLevel?.also { builder.setVolumeLevel(it) }
            volumeVad?.also { builder.setVolumeVad(it) }
            errType?.also { builder.setErrType(it) }
            clientErrorCode?.also { builder.setClientErrorCode(it) }

        }.build()
    }
}
