/*
 * Wraps WebLifeCycleProto.AMinimizeScreen as an IProtoData with type code 10606. toProto sets no
 * fields, so serializeTo writes an empty message and returns 0. parseFrom reads the stream, but
 * fromProto keeps nothing and returns the same instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppMinimizeScreen(): IProtoData {
  override val typeCode: Int = 10606

  override fun parseFrom(input: InputStream): IProtoData = 
    fromProto(WebLifeCycleProto.AMinimizeScreen.parseFrom(input))

  override fun serializeTo(output: OutputStream): Int {
    val body = toProto()
    body.writeTo(output)
    return body.serializedSize
  }

  fun toProto(): WebLifeCycleProto.AMinimizeScreen {
    return WebLifeCycleProto.AMinimizeScreen.newBuilder().build()
  }

  fun fromProto(proto: WebLifeCycleProto.AMinimizeScreen): AppMinimizeScreen {
    return this
  }
}
