/*
 * Carries the pageId of a WebRoomProto.APageLeave message, type code 10506, in both directions.
 * parseFrom decodes into this instance through fromProto, and serializeTo writes what toProto
 * builds and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppPageLeave(
        var pageId: Int? = null
        ): IProtoData {
  override val typeCode: Int = 10506

  override fun parseFrom(input: InputStream): IProtoData = 
    fromProto(WebRoomProto.APageLeave.parseFrom(input))

  fun fromProto(proto: WebRoomProto.APageLeave): AppPageLeave {
      // When the message has no pageId, the property keeps its earlier value and is not reset to
      // null.
      if (proto.hasPageId()) {
        this.pageId = proto.getPageId()
      }
    return this
  }

  override fun serializeTo(output: OutputStream): Int {
    val body = toProto()
    body.writeTo(output)
    return body.serializedSize
  }

  fun toProto(): WebRoomProto.APageLeave {
    val builder = WebRoomProto.APageLeave.newBuilder()
    this.pageId?.let {
      builder.pageId = it
    }
    return builder.build()
  }
}
