/*
 * Carries the page value of a WebRoomProto.APageTurn message, type code 10501. parseFrom decodes
 * into this instance through fromProto, and serializeTo writes the message that toProto builds and
 * returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppPageTurn(
        var page: Int? = null
        ): IProtoData {
  override val typeCode: Int = 10501

  override fun parseFrom(input: InputStream): IProtoData = 
    fromProto(WebRoomProto.APageTurn.parseFrom(input))

  fun fromProto(proto: WebRoomProto.APageTurn): AppPageTurn {
      if (proto.hasPage()) {
        this.page = proto.getPage()
      }
    return this
  }

  override fun serializeTo(output: OutputStream): Int {
    val body = toProto()
    body.writeTo(output)
    return body.serializedSize
  }

  fun toProto(): WebRoomProto.APageTurn {
    val builder = WebRoomProto.APageTurn.newBuilder()
    // A null page leaves the field unset, so a reader's hasPage tells it apart from an explicit 0.
    this.page?.let {
      builder.page = it
    }
    return builder.build()
  }
}
