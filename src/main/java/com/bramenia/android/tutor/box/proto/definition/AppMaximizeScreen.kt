/*
 * Wraps WebLifeCycleProto.AMaximizeScreen as an IProtoData with type code 10605. toProto sets no
 * fields, so serializeTo writes an empty message and returns 0. parseFrom still reads the stream,
 * but fromProto copies nothing and returns the same instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppMaximizeScreen(): IProtoData {
  override val typeCode: Int = 10605

  override fun parseFrom(input: InputStream): IProtoData = 
    fromProto(WebLifeCycleProto.AMaximizeScreen.parseFrom(input))

  override fun serializeTo(output: OutputStream): Int {
    val body = toProto()
    body.writeTo(output)
    return body.serializedSize
  }

  fun toProto(): WebLifeCycleProto.AMaximizeScreen {
    return WebLifeCycleProto.AMaximizeScreen.newBuilder().build()
  }

  fun fromProto(proto: WebLifeCycleProto.AMaximizeScreen): AppMaximizeScreen {
    return this
  }
}
