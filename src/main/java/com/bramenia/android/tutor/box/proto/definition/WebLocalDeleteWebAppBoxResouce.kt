/*
 * Carries a list of resource ids for a local delete request and maps it to and from the
 * WLocalDeleteWebAppBoxResouce protobuf message. toProto and fromProto do the mapping, and
 * serializeTo and parseFrom wrap them for streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebLocalDeleteWebAppBoxResouce(
    var resouceIds: List<String>? = null
) : IProtoData {

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebStoreProto.WLocalDeleteWebAppBoxResouce.parseFrom(input)
        return this.fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = this.toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebStoreProto.WLocalDeleteWebAppBoxResouce {
        val builder = WebStoreProto.WLocalDeleteWebAppBoxResouce.newBuilder()

        // An empty list adds nothing, so the receiving side sees a count of 0.
        resouceIds?.let { builder.addAllResouceIds(it) }

        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WLocalDeleteWebAppBoxResouce): WebLocalDeleteWebAppBoxResouce {

        // With a count of 0 the field is left alone, so an empty list sent out comes back as null
        // rather than an empty list.
        if (proto.resouceIdsCount > 0) {
            resouceIds = proto.resouceIdsList.toList()
        }

        return this
    }

    @TypeCode
    override var typeCode: Int = 0
        private set
}
