/*
 * Wraps one shared Gson instance for serializing objects and parsing JSON, either by Type for
 * generic targets or by Class.
 */
package com.bramenia.android.appconfig.storage

import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import java.lang.reflect.Type

internal object GsonHelper {

    private val gson = Gson()

    @JvmStatic
    internal fun toJson(src: Any): String {
        return gson.toJson(src)
    }

    @JvmStatic
    internal fun <T> fromJson(jsonStr: String, type: Type): T {
        return gson.fromJson(jsonStr, type)
    }

    @JvmStatic
    internal fun <T> fromJson(jsonStr: String, clazz: Class<T>): T {
        return gson.fromJson(jsonStr, clazz)
    }
}
