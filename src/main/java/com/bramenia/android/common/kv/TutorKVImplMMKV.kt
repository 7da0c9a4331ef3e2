/*
 * Backs TutorKV with one MMKV instance per name and acts as its own editor: edit returns this,
 * every put writes straight to MMKV, and each save method just forwards to the matching put.
 * tryMigrateFromSP copies the same-named SharedPreferences file once, guarded by a flag key kept
 * in this same store.
 */
package com.bramenia.android.common.kv

import android.content.Context
import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

internal class TutorKVImplMMKV(private val name: String, private val encryptionKey: String?) : TutorKV, TutorKVEditor {
    companion object {
        /**
         * Stored as an ordinary key in this store, so it shows up in getAll, and deleteAll removes
         * it, letting the next tryMigrateFromSP import again.
         */
        const val MIGRATE_KEY = "has_migrated"
    }

    /**
     * Opened lazily on first use, which needs MMKV.initialize from TutorKV.init to have run. With
     * a key, the file is opened encrypted in single-process mode; without one, the defaults of
     * mmkvWithID apply.
     */
    private val mmkv: MMKV by lazy {
        encryptionKey?.let {
            MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE, it)
        } ?: MMKV.mmkvWithID(name)
    }

    override fun contains(key: String?): Boolean {
        ParamChecker.requireNonNullInDebug(key)
        return mmkv.contains(key)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        ParamChecker.requireNonNullInDebug(key)
        return mmkv.getBoolean(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        ParamChecker.requireNonNullInDebug(key)
        return mmkv.getInt(key, defValue)
    }

    /**
     * When allKeys returns null, an empty map is returned instead.
     */
    override fun getAll(): MutableMap<String, *> {
        // MMKV keeps no value types, so each value is read back as a string.
        return mmkv.allKeys()?.associateWith<String, Any?> { mmkv.getString(it, null) }?.toMutableMap() ?: mutableMapOf<String, Any?>()
    }

    override fun getLong(key: String?, defValue: Long): Long {
        ParamChecker.requireNonNullInDebug(key)
        return mmkv.getLong(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        ParamChecker.requireNonNullInDebug(key)
        return mmkv.getFloat(key, defValue)
    }

    override fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? {
        ParamChecker.requireNonNullInDebug(key)
        return mmkv.getStringSet(key, defValues)
    }

    override fun getString(key: String?, defValue: String?): String? {
        ParamChecker.requireNonNullInDebug(key)
        return mmkv.getString(key, defValue)
    }

    /**
     * No staging: writes made through the returned editor are visible at once, before any commit.
     */
    override fun edit(): TutorKVEditor {
        return this
    }

    override fun deleteAll() {
        mmkv.clearAll()
    }

    override fun saveLong(key: String?, value: Long) {
        ParamChecker.requireNonNullInDebug(key)
        // The key is checked here and again inside putLong; the other save methods do the same.
        putLong(key, value)
    }

    override fun saveInt(key: String?, value: Int) {
        ParamChecker.requireNonNullInDebug(key)
        putInt(key, value)
    }

    override fun delete(key: String?) {
        ParamChecker.requireNonNullInDebug(key)
        remove(key)
    }

    override fun saveBoolean(key: String?, value: Boolean) {
        ParamChecker.requireNonNullInDebug(key)
        putBoolean(key, value)
    }

    override fun saveStringSet(key: String?, values: Set<String>?) {
        ParamChecker.requireNonNullInDebug(key)
        putStringSet(key, values)
    }

    override fun saveFloat(key: String?, value: Float) {
        ParamChecker.requireNonNullInDebug(key)
        putFloat(key, value)
    }

    override fun saveString(key: String?, value: String?) {
        ParamChecker.requireNonNullInDebug(key)
        putString(key, value)
    }

    override fun importFromSharedPreferences(sp: SharedPreferences) {
        mmkv.importFromSharedPreferences(sp)
    }

    override fun tryMigrateFromSP() {
        // Once the flag is set, skipping stops the old file from overwriting MMKV values changed
        // since the first import.
        if (getBoolean(MIGRATE_KEY, false)) {
            return
        }

        // Same file name as this store, in private mode.
        val sp = TutorKV.appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
        importFromSharedPreferences(sp)
        // Set only after the import returns, so an import that throws leaves the flag unset and
        // the next call retries.
        putBoolean(MIGRATE_KEY, true)
    }


    // MMKV 写入即时生效，无需提交
    override fun commit() {

    }

    override fun apply() {
    }

    override fun clear(): TutorKVEditor {
        // Wipes at once, so call order matters: putInt(k, 1).clear() removes k here, while the
        // SharedPreferences editor keeps k because it clears before applying puts.
        mmkv.clear()
        return this
    }

    override fun putLong(key: String?, value: Long): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        mmkv.putLong(key, value)
        return this
    }

    override fun putInt(key: String?, value: Int): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        mmkv.putInt(key, value)
        return this
    }

    override fun remove(key: String?): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        mmkv.remove(key)
        return this
    }

    override fun putBoolean(key: String?, value: Boolean): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        mmkv.putBoolean(key, value)
        return this
    }

    override fun putStringSet(key: String?, values: Set<String>?): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        mmkv.putStringSet(key, values)
        return this
    }

    override fun putFloat(key: String?, value: Float): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        mmkv.putFloat(key, value)
        return this
    }

    override fun putString(key: String?, value: String?): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        mmkv.putString(key, value)
        return this
    }

}
