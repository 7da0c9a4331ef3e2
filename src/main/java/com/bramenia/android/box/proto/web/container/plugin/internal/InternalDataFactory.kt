/*
 * Screens raw proto bytes for the web container's internal messages. It reads only the leading
 * type code. When that code is in the internal set, it hands the whole original array to
 * BoxProtoDataFactory for the full parse.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.base.IProtoData
import com.bramenia.android.box.proto.base.IProtoDataFactory
import com.bramenia.android.box.proto.base.utils.ProtoDataUtils
import com.bramenia.android.tutor.box.proto.BoxProtoDataFactory
import com.bramenia.android.tutor.box.proto.BoxProtoTypeCodeConstant

import java.io.ByteArrayInputStream

/**
 *
 * 用于Native端内部的管理。
 * 不对外暴露
 */
internal object InternalDataFactory : IProtoDataFactory {

    /**
     * Type codes this factory accepts: lifecycle events, supported-type-code lists and
     * hittable-area updates. Any other code makes parseProtoData return null.
     */
    private val internalSupportedTypeCodes = setOf(
        BoxProtoTypeCodeConstant.WEB_JS_READY, BoxProtoTypeCodeConstant.WEB_READY,
        BoxProtoTypeCodeConstant.WEB_CLOSE, BoxProtoTypeCodeConstant.WEB_END,
        BoxProtoTypeCodeConstant.WEB_LOAD_FAILED, BoxProtoTypeCodeConstant.WEB_FATAL_ERROR,
        BoxProtoTypeCodeConstant.WEB_SUPPORTED_TYPECODES,
        BoxProtoTypeCodeConstant.WEB_WEB_SUPPORTED_TYPECODES,
        BoxProtoTypeCodeConstant.WEB_HITABLE_AREAS_UPDATED
    )

    override fun parseProtoData(data: ByteArray): IProtoData? {
        // The stream is used only to read the type code. The full parse gets the untouched array,
        // so it starts from the first byte again rather than after the consumed code.
        val byteInput = ByteArrayInputStream(data)
        val typeCode = ProtoDataUtils.parseTypeCode(byteInput)
        if (typeCode in internalSupportedTypeCodes) {
            return BoxProtoDataFactory.parseProtoData(data)
        }
        return null
    }
}
