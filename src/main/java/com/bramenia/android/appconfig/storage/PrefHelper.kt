/*
 * Provides SharedPreferences access plus indexing operators that write typed values through an
 * asynchronous editor and read them back by class, with unsupported types throwing
 * UnsupportedOperationException.
 */
package com.bramenia.android.appconfig.storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlin.reflect.KClass

internal object PrefHelper {

    fun defaultPrefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun customPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * A null value matches the String? branch and is written with putString, while Double or any
     * other type throws.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            is String? -> edit { it.putString(key, value) }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is Long -> edit { it.putLong(key, value) }
            else -> throw UnsupportedOperationException("invalid parameter")
        }
    }

    /**
     * The reified T supplies the KClass, so prefs.get<Int>(key) reads with Int::class.
     */
    inline operator fun <reified T: Any> SharedPreferences.get(
        key: String, defaultValue: T? = null): T? {
        return getValue(key, defaultValue, T::class)
    }

    fun <T> SharedPreferences.getValue(
        key: String, defaultValue: T? = null, classType: KClass<out Any>): T? {
        // Without a default of the matching type, missing keys yield -1, false, -1f or -1L rather
        // than null, so only String can return null; for example, a missing Int key gives -1.
        return when (classType) {
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(key, (defaultValue as? Int) ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> getLong(key, defaultValue as? Long ?: -1L) as T?
            else -> throw UnsupportedOperationException("invalid parameter")
        }
    }
}
