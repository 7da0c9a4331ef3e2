package com.bramenia.android.appconfig.data

import com.google.gson.JsonParseException
import com.bramenia.android.appconfig.storage.GsonHelper
import java.lang.reflect.Type
import java.security.InvalidParameterException
import java.util.Locale

/**
 * appConfig 返回的数据结构
 * value 根据 value type 的不同而不同
 *      number: 数字
 *      text:   文本
 *      json: 对象或者数组
 *      bool:  true 和 false
 */
data class BaseConfig internal constructor(
        val key: String,
        val needAnalysis: Boolean,
        val gray: Boolean,
        val valueType: String,
        val value: String,
        var isLogged: Boolean = false
) {

    //注意这个方法的Format
    override fun toString(): String {
        // Keep this format unchanged, as the note above warns.
        return "value: $value; valueType: $valueType; needAnalysis: $needAnalysis; gray: $gray"
    }

    /**
     * 如果是Json，则使用该方法。
     * @param classType  解析的目标类型，valueType 为 json 且 type 为空时必须传入。
     * @param type 替代 classType， 用于 List<String> 等复杂的数据解析。
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> getValue(classType: Class<T>? = null, type: Type? = null): T? {
        // A JSON value needs a target class or Type; the check is case-sensitive, unlike the
        // dispatch below.
        if (valueType == ValueType.JSON.value && null == classType && type == null) {
            throw InvalidParameterException("if valueType is json, classType must not be null")
        }
        //get the value type, and do convert.
        return try {
            // Dispatch lowercases the type, so "JSON" or "Bool" still match.
            when (valueType.lowercase(Locale.getDefault())) {
                // Any text other than "true", ignoring case, gives false.
                ValueType.BOOL.value -> value.toBoolean()
                //if parse number failed, null is returned.
                ValueType.NUMBER.value -> convertNumber(value.toDouble(), classType) ?: return null
                ValueType.TEXT.value -> value
                ValueType.JSON.value -> if (type != null) GsonHelper.fromJson<T?>(value, type)
                    else GsonHelper.fromJson<T?>(value, classType!!)
                else -> null
            }
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> convertNumber(value: Double, classType: Class<T>?): Number {
        return classType?.let {
            when (it) {
                // Int, long and float targets (primitive or boxed) are narrowed, so "3.7" as int
                // gives 3; every other class gets the Double back.
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
                else -> value
            }
        } ?: value
    }

    //灰度数据
    internal fun getValueGrayValue(): String {
        // Reports gray hit or miss as a string.
        return if (gray) "hit" else "miss"
    }
}
