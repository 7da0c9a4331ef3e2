/*
 * One key-value API with an MMKV backend and a SharedPreferences backend, chosen once per process
 * by init. init must run before get or any store call: it saves the context, reads the fallback
 * choice, and initializes MMKV only when not falling back. get passes the name to TutorKVFactory,
 * which hands back one cached store per name.
 */
package com.bramenia.android.common.kv

import android.content.Context
import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

interface TutorKV {
    fun contains(key: String?): Boolean

    fun getBoolean(key: String?, defValue: Boolean): Boolean

    fun getInt(key: String?, defValue: Int): Int

    fun getAll(): Map<String, *>

    fun getLong(key: String?, defValue: Long): Long

    fun getFloat(key: String?, defValue: Float): Float

    fun getStringSet(key: String?, defValues: Set<String>?): Set<String>?

    fun getString(key: String?, defValue: String?): String?

    fun edit(): TutorKVEditor

    fun deleteAll()

    fun saveLong(key: String?, value: Long)

    fun saveInt(key: String?, value: Int)

    fun delete(key: String?)

    fun saveBoolean(key: String?, value: Boolean)

    fun saveStringSet(key: String?, values: Set<String>?)

    fun saveFloat(key: String?, value: Float)

    fun saveString(key: String?, value: String?)

    fun importFromSharedPreferences(sp: SharedPreferences)

    fun tryMigrateFromSP()


    companion object {
        // Both backends read this when opening their files; using it before init throws
        // UninitializedPropertyAccessException.
        lateinit var appContext: Context
        private var fallback: Boolean = false

        fun init(appContext: Context, fallbackStrategy: FallbackStrategy) {
            this.appContext = appContext
            this.fallback = fallbackStrategy.shouldFallback()
            if (!fallback) {
                MMKV.initialize(appContext)
            }
        }

        @JvmOverloads
        fun get(name: String, encryptionKey: String? = null): TutorKV {
            return TutorKVFactory.get(name, fallback, encryptionKey)
        }
    }
}
