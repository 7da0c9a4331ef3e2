/*
 * Carries the canProcess flag of a WebRoomProto.APageTurnCallback message, with a typeCode of 0.
 * parseFrom decodes into this instance through fromProto, and serializeTo writes the message that
 * toProto builds and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppPageTurnCallback(
        var canProcess: Boolean? = null
        ): IProtoData {
  override val typeCode: Int = 0

  override fun parseFrom(input: InputStream): IProtoData = 
    fromProto(WebRoomProto.APageTurnCallback.parseFrom(input))

  fun fromProto(proto: WebRoomProto.APageTurnCallback): AppPageTurnCallback {
      if (proto.hasCanProcess()) {
        this.canProcess = proto.getCanProcess()
      }
    return this
  }

  override fun serializeTo(output: OutputStream): Int {
    val body = toProto()
    body.writeTo(output)
    return body.serializedSize
  }

  fun toProto(): WebRoomProto.APageTurnCallback {
    val builder = WebRoomProto.APageTurnCallback.newBuilder()
    // Only a non-null flag is set, so false is still sent as present while null leaves it out.
    this.canProcess?.let {
      builder.canProcess = it
    }
    return builder.build()
  }
}
