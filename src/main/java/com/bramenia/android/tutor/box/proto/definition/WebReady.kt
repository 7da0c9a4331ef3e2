/*
 * Maps the WebLifeCycleProto WReady message to and from a mutable object with two optional fields.
 * Reading goes through parseFrom, then fromProto, which fills this instance in place. Writing goes
 * through serializeTo, then toProto, which builds a new message each time.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * [com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto.WReady]
 */
class WebReady (

    var keynotePageId: Int? = null, var waitForEndDuration: Float? = null

) : IProtoData {

    override val typeCode: Int
        get() = 601

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebLifeCycleProto.WReady.parseFrom(input))
    }

    fun fromProto(proto: WebLifeCycleProto.WReady): WebReady {
        // Each field is assigned only when the message marks it present. A value the object
        // already holds stays when the wire message omits it, so parsing into a reused instance
        // merges rather than resets.
        proto.takeIf { it.hasKeynotePageId() }?.let { keynotePageId = it.keynotePageId }
        proto.takeIf { it.hasWaitForEndDuration() }?.let { waitForEndDuration = it.waitForEndDuration }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        // writeTo returns nothing, so the byte count comes from serializedSize of the same built
        // message.
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebLifeCycleProto.WReady {
        val builder = WebLifeCycleProto.WReady.newBuilder()
        // Null properties are left unset in the builder, so they stay absent from the message
        // rather than being sent as zero.
        keynotePageId?.let { builder.keynotePageId = it }
        waitForEndDuration?.let { builder.waitForEndDuration = it }
        return builder.build()
    }
}
