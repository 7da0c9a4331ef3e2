/*
 * Reads a type code from the head of the bytes, then has a new instance of the type registered for
 * that code parse the rest of the same stream.
 */
package com.bramenia.android.tutor.box.proto

import com.bramenia.android.box.proto.base.IProtoData
import com.bramenia.android.box.proto.base.IProtoDataFactory
import com.bramenia.android.box.proto.base.utils.ProtoDataUtils

import java.io.ByteArrayInputStream

object BoxProtoDataFactory : IProtoDataFactory {
    override fun parseProtoData(data: ByteArray): IProtoData? {
        val inputStream = ByteArrayInputStream(data)
        val typeCode = ProtoDataUtils.parseTypeCode(inputStream)
        try {
            // An unregistered code, or an exception thrown inside this try, yields null.
            return getBoxProtoTypeRecords()[typeCode]?.newInstance()?.parseFrom(inputStream)
        } catch (ex: Exception) {
            // 解析失败时返回 null
        }
        return null
    }
}
