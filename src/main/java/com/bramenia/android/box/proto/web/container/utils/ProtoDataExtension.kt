package com.bramenia.android.box.proto.web.container.utils

import com.bramenia.android.box.proto.base.IProtoData
import com.bramenia.android.box.proto.base.IProtoDataFactory
import com.bramenia.android.box.proto.base.utils.ProtoDataUtils

import java.io.ByteArrayOutputStream

import org.jivesoftware.smack.util.Base64

/**
包含一些 ProtoData 与各类型的转换

1. IProtoData to ByteArray
2. ByteArray parsedAs IProtoData
3. IProtoData to Base64
4. Base64 parsedAs IProtoData
 */

/**
 * 输出 byte[]，将typecode头写入
 */
fun IProtoData.toByteArray(): ByteArray {
    return ByteArrayOutputStream().use { baos ->
        if (typeCode > 0) ProtoDataUtils.writeTypeCode(baos, typeCode)
        serializeTo(baos)
        baos.toByteArray()
    }
}

/**
 * 使用 factory 解析 ProtoData
 */
fun ByteArray.parsedAsProtoData(vararg factories: IProtoDataFactory): IProtoData? {
    // Factories are tried in argument order and the first non-null result wins; with no factories
    // or no match this returns null.
    return factories.firstNotNullOfOrNull { it.parseProtoData(this) }
}

/**
 * 输出 Base64 string，将typecode头写入
 */
fun IProtoData.toBase64(): String = Base64.encodeBytes(this.toByteArray(), Base64.DONT_BREAK_LINES)

/**
 * Base64 转 ProtoData
 */
fun String.parsedAsProtoData(vararg factories: IProtoDataFactory): IProtoData? {
    // Uses the same no-line-break flag as toBase64, so strings from toBase64 decode back.
    return Base64.decode(this, Base64.DONT_BREAK_LINES).parsedAsProtoData(*factories)
}
