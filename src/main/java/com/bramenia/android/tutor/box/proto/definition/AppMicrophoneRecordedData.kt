/*
 * Converts WebMediaProto.AMicrophoneRecordedData to and from a holder of raw bytes and two Int
 * values, where null means the field is absent. parseFrom passes the decoded message to fromProto,
 * which fills this instance in place. serializeTo writes the message that toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppMicrophoneRecordedData(
        var data: ByteArray? = null, 
        var level: Int? = null, 
        var vad: Int? = null
        ): IProtoData {
  override val typeCode: Int = 10301

  override fun parseFrom(input: InputStream): IProtoData = 
    fromProto(WebMediaProto.AMicrophoneRecordedData.parseFrom(input))

  fun fromProto(proto: WebMediaProto.AMicrophoneRecordedData): AppMicrophoneRecordedData {
      if (proto.hasData()) {
        // toByteArray returns a copy, so this array is not shared with the message.
        this.data = proto.getData().toByteArray()
      }
      if (proto.hasLevel()) {
        this.level = proto.getLevel()
      }
      if (proto.hasVad()) {
        this.vad = proto.getVad()
      }
    return this
  }

  override fun serializeTo(output: OutputStream): Int {
    val body = toProto()
    body.writeTo(output)
    return body.serializedSize
  }

  fun toProto(): WebMediaProto.AMicrophoneRecordedData {
    val builder = WebMediaProto.AMicrophoneRecordedData.newBuilder()
    this.data?.let {
      // copyFrom copies the array, so later changes to data do not reach the built message.
      builder.data = ByteString.copyFrom(it)
    }
    this.level?.let {
      builder.level = it
    }
    this.vad?.let {
      builder.vad = it
    }
    return builder.build()
  }
}
