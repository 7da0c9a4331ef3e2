/*
 * Carries a fatal error notice with an optional WFatalError.ErrorLevel, converting between this
 * object and the WebLifeCycleProto.WFatalError message; fromProto fills this instance from the
 * message and toProto builds a message from it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebFatalError(
        var errorLevel: WebLifeCycleProto.WFatalError.ErrorLevel? = null,
): IProtoData {
        override val typeCode: Int = 606

        override fun parseFrom(input: InputStream): IProtoData {
                return fromProto(WebLifeCycleProto.WFatalError.parseFrom(input)) as IProtoData
        }

        /**
         * Keeps the current errorLevel when the message has none, so a fresh instance parsed from
         * an empty message leaves it null.
         */
        fun fromProto(proto: WebLifeCycleProto.WFatalError): WebFatalError {
                if (proto.hasErrorLevel()) {
                        errorLevel = proto.errorLevel
                }
                return this
        }

        override fun serializeTo(output: OutputStream): Int {
                val proto = toProto()
                proto.writeTo(output)
                return proto.serializedSize
        }

        fun toProto(): WebLifeCycleProto.WFatalError {
                return WebLifeCycleProto.WFatalError.newBuilder().also { builder ->
                        errorLevel?.let {
                                builder.errorLevel = it
                        }
                }.build()
        }
}
