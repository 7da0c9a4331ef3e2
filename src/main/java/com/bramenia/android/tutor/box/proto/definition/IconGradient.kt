/*
 * Copies a two-colour gradient between nullable Kotlin properties and its generated protobuf
 * message, so IProtoData can read or write it on a stream. A null property is left unset on the
 * wire, and a field the message lacks leaves the property untouched.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class IconGradient(
        var startColor: Int? = null,
        var endColor: Int? = null
) : IProtoData {
    override val typeCode = 0

    /**
     * Fills this same instance rather than a new one, so fields absent from the stream keep their
     * earlier values.
     */
    override fun parseFrom(input: InputStream): IProtoData =
            fromProto(WebNavigateProto.WSetTopBarTransition.IconGradient.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int =
            toProto().let {
                it.writeTo(output)
                it.serializedSize
            }

    fun fromProto(proto: WebNavigateProto.WSetTopBarTransition.IconGradient): IconGradient = apply {
        if(proto.hasStartColor()) {
            startColor = proto.startColor
        }

        if(proto.hasEndColor()) {
            endColor = proto.endColor
        }

    }

    fun toProto(): WebNavigateProto.WSetTopBarTransition.IconGradient = WebNavigateProto.WSetTopBarTransition.IconGradient.newBuilder().also { builder ->
        startColor?.let {
            builder.startColor = it
        }

        endColor?.let {
            builder.endColor = it
        }

    }.build()
}
