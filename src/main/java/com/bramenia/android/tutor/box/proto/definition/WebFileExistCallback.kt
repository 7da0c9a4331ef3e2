/*
 * Holds an optional file URI and converts it to and from the WebStoreProto.WFileExistCallback
 * message, parsing through fromProto and writing through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebFileExistCallback(
        var fileURI: String? = null,
): IProtoData {
        /**
         * Remains 0 because nothing in the class assigns it, and the private setter keeps other
         * code from doing so.
         */
        override var typeCode: Int = 0
                private set

        override fun parseFrom(input: InputStream): IProtoData {
                return fromProto(WebStoreProto.WFileExistCallback.parseFrom(input)) as IProtoData
        }

        fun fromProto(proto: WebStoreProto.WFileExistCallback): WebFileExistCallback {
                if (proto.hasFileURI()) {
                        fileURI = proto.fileURI
                }
                return this
        }

        override fun serializeTo(output: OutputStream): Int {
                val proto = toProto()
                proto.writeTo(output)
                return proto.serializedSize
        }

        /**
         * A null fileURI leaves the field unset, so hasFileURI() on the built message is false.
         */
        fun toProto(): WebStoreProto.WFileExistCallback {
                return WebStoreProto.WFileExistCallback.newBuilder().also { builder ->
                        fileURI?.let {
                                builder.fileURI = it
                        }
                }.build()
        }
}
