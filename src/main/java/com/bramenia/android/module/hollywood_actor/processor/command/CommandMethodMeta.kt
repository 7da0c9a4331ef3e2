package com.bramenia.android.module.hollywood_actor.processor.command

import android.util.Base64
import android.util.Log

import com.google.gson.JsonObject

/**
 * @param name command type
 *
 * @param params field name
 *
 * @param realName method name for reflection invoke
 *
 * @param paramsTypes method params types
 */
data class CommandMethodMeta(
    val name: String,
    val params: Array<String>,
    val realName: String,
    val paramsTypes: Array<Class<*>>,
) {
    /**
     * Builds positional arguments for a reflective call; an empty array means either no parameters
     * or a name/type size mismatch.
     */
    fun parseArguments(arguments: JsonObject): Array<out Any> {
        // The names and types are zipped by index, so unequal sizes cannot be paired and are
        // rejected.
        if (params.size != paramsTypes.size) {
            Log.e(
                TAG,
                "parseArguments error: params name and type size not match, " +
                        "params ${params.contentToString()}, param types: ${paramsTypes.contentToString()}"
            )
            return arrayOf()
        }
        if (params.isEmpty()) {
            return arrayOf()
        }
        // A missing field makes arguments[fieldName] null and the as* call throws, so every named
        // field must be present.
        val values = params.mapIndexed { index, fieldName ->
            when (paramsTypes[index]) {
                Boolean::class.java -> arguments[fieldName].asBoolean
                // Byte arrays travel as Base64 strings and are decoded here.
                ByteArray::class.java -> {
                    val base64 = arguments[fieldName].asString
                    return@mapIndexed Base64.decode(base64, Base64.DEFAULT)
                }
                Double::class.java -> arguments[fieldName].asDouble
                Float::class.java -> arguments[fieldName].asFloat
                Int::class.java -> arguments[fieldName].asInt
                Long::class.java -> arguments[fieldName].asLong
                String::class.java -> arguments[fieldName].asString
                else -> {
                    Any()
                }
            }
        }.toTypedArray()
        Log.d(TAG, "param values: ${values.contentToString()}")
        return values
    }

    /**
     * Overridden because data class equality compares arrays by reference; set membership needs
     * content equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommandMethodMeta

        if (name != other.name) return false
        if (!params.contentEquals(other.params)) return false
        if (realName != other.realName) return false
        if (!paramsTypes.contentEquals(other.paramsTypes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + params.contentHashCode()
        result = 31 * result + realName.hashCode()
        result = 31 * result + paramsTypes.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CommandMethodMeta(name='$name', params=${params.contentToString()}, realName='$realName', " +
                "paramsTypes=${paramsTypes.contentToString()})"
    }

    companion object {
        const val TAG = "[HWA]CommandMethodMeta"
    }
}
