/*
 * Carries an event name and a payload string as the WPostEvent message from WebBizEventProto,
 * converting in both directions with null standing for an absent field. parseFrom fills this
 * instance from the stream and returns it. serializeTo builds a fresh message, writes it without a
 * length prefix and returns its serialized size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPostEvent (
    var eventName: String? = null,
    var payload: String? = null
    ) : IProtoData {
        override val typeCode: Int = 901
        
        override fun parseFrom(input: InputStream): IProtoData {
            return fromProto(WebBizEventProto.WPostEvent.parseFrom(input))
        }

        override fun serializeTo(output: OutputStream): Int {
            val message = toProto()
            message.writeTo(output)
            return message.serializedSize
        }
    

    /**
     * Each field is copied independently, so a message holding only a payload leaves eventName at
     * its prior value.
     */
    fun fromProto(proto: WebBizEventProto.WPostEvent): WebPostEvent {
        if (proto.hasEventName()) {
            this@WebPostEvent.eventName = proto.eventName
        }
        if (proto.hasPayload()) {
            this@WebPostEvent.payload = proto.payload
        }
        return this@WebPostEvent
    }

    
    fun toProto(): WebBizEventProto.WPostEvent {
        return WebBizEventProto.WPostEvent.newBuilder().apply {
            if (this@WebPostEvent.eventName != null) {
                setEventName(this@WebPostEvent.eventName!!)
            }
            if (this@WebPostEvent.payload != null) {
                setPayload(this@WebPostEvent.payload!!)
            }
        }.build()
    }
}
