/*
 * Converts a WebRoomProto.ALoadWebappConfig message to and from a mutable holder whose nullable
 * properties stand for fields that may be absent on the wire. parseFrom decodes the stream and
 * passes the message to fromProto, which fills this same instance and returns it. serializeTo
 * builds a message with toProto and writes it. The next property links to another instance of the
 * same type, so both directions recurse down that chain.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppLoadWebappConfig(
        var appConfigId: String? = null, 
        var keynotePageId: Int? = null, 
        var firstStrokePageId: Int? = null, 
        var withBiz: Boolean? = null, 
        var pageIndex: Int? = null, 
        var pageGroupId: Int? = null, 
        var traceId: String? = null, 
        var appId: String? = null, 
        var appVersion: String? = null, 
        var next: AppLoadWebappConfig? = null
        ): IProtoData {
  override val typeCode: Int = 10510

  override fun parseFrom(input: InputStream): IProtoData = 
    fromProto(WebRoomProto.ALoadWebappConfig.parseFrom(input))

  /**
   * This changes the receiver in place. A field missing from proto leaves the old value of its
   * property, so reusing an instance can mix old and new data.
   */
  fun fromProto(proto: WebRoomProto.ALoadWebappConfig): AppLoadWebappConfig {
      if (proto.hasAppConfigId()) {
        this.appConfigId = proto.getAppConfigId()
      }
      if (proto.hasKeynotePageId()) {
        this.keynotePageId = proto.getKeynotePageId()
      }
      if (proto.hasFirstStrokePageId()) {
        this.firstStrokePageId = proto.getFirstStrokePageId()
      }
      if (proto.hasWithBiz()) {
        this.withBiz = proto.getWithBiz()
      }
      if (proto.hasPageIndex()) {
        this.pageIndex = proto.getPageIndex()
      }
      if (proto.hasPageGroupId()) {
        this.pageGroupId = proto.getPageGroupId()
      }
      if (proto.hasTraceId()) {
        this.traceId = proto.getTraceId()
      }
      if (proto.hasAppId()) {
        this.appId = proto.getAppId()
      }
      if (proto.hasAppVersion()) {
        this.appVersion = proto.getAppVersion()
      }
      if (proto.hasNext()) {
        // The nested message goes into a fresh instance, so each link of the chain is a separate
        // object.
        this.next = AppLoadWebappConfig().fromProto(proto.getNext())
      }
    return this
  }

  /**
   * writeTo adds no length prefix, so serializedSize is exactly the number of bytes written.
   */
  override fun serializeTo(output: OutputStream): Int {
    val body = toProto()
    body.writeTo(output)
    return body.serializedSize
  }

  fun toProto(): WebRoomProto.ALoadWebappConfig {
    val builder = WebRoomProto.ALoadWebappConfig.newBuilder()
    // A null property leaves its field unset in the builder, so fields absent here stay absent
    // when the message is parsed again.
    this.appConfigId?.let {
      builder.appConfigId = it
    }
    this.keynotePageId?.let {
      builder.keynotePageId = it
    }
    this.firstStrokePageId?.let {
      builder.firstStrokePageId = it
    }
    this.withBiz?.let {
      builder.withBiz = it
    }
    this.pageIndex?.let {
      builder.pageIndex = it
    }
    this.pageGroupId?.let {
      builder.pageGroupId = it
    }
    this.traceId?.let {
      builder.traceId = it
    }
    this.appId?.let {
      builder.appId = it
    }
    this.appVersion?.let {
      builder.appVersion = it
    }
    this.next?.let {
      builder.next = it.toProto()
    }
    return builder.build()
  }
}
