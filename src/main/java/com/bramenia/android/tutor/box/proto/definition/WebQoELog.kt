/*
 * Holds one QoE log record (a URL, an action and a trace id plus two key-value lists) and converts
 * it to and from WebUtilProto.WQoELog. parseFrom decodes the stream and hands the message to
 * fromProto, which writes only the present fields onto this instance. toProto sets only non-null
 * fields, and serializeTo writes the result and returns its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WebQoELog(
        var url: String? = null,
        var action: String? = null,
        var traceId: String? = null,
        var props: List<KeyValueProto>? = null,
        var actionProps: List<KeyValueProto>? = null
) : IProtoData {
    override val typeCode: Int = 9010

    @Throws(IOException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.WQoELog.parseFrom(input)
        return fromProto(proto)
    }

    fun fromProto(proto: WebUtilProto.WQoELog): WebQoELog {
        if (proto.hasUrl()) {
            url = proto.url
        }
        if (proto.hasAction()) {
            action = proto.action
        }
        if (proto.hasTraceId()) {
            traceId = proto.traceId
        }
        // props and actionProps are checked and converted independently, so one list can be set
        // while the other stays null.
        if (proto.propsCount > 0) {
            props = proto.propsList.map { KeyValueProto().fromProto(it) }
        }
        if (proto.actionPropsCount > 0) {
            actionProps = proto.actionPropsList.map { KeyValueProto().fromProto(it) }
        }
        return this
    }

    @Throws(IOException::class)
    override fun serializeTo(output: OutputStream) = toProto().let {
        it.writeTo(output)
        it.serializedSize
    }

    fun toProto(): WebUtilProto.WQoELog = WebUtilProto.WQoELog.newBuilder()
        .apply {
            this@WebQoELog.url?.let { setUrl(it) }
            this@WebQoELog.action?.let { setAction(it) }
            this@WebQoELog.traceId?.let { setTraceId(it) }
            // Entries are converted in order, so two KeyValueProto items become two repeated
            // entries in the same sequence.
            props?.let { addAllProps(it.map(KeyValueProto::toProto)) }
            actionProps?.let { addAllActionProps(it.map(KeyValueProto::toProto)) }
        }
        .build()
}
