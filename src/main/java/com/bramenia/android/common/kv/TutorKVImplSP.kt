/*
 * Backs TutorKV with the app-private SharedPreferences file of the given name, opened through
 * TutorKV.appContext at construction, so TutorKV.init must run first. Reads go straight to the
 * file; each save, delete and deleteAll builds a fresh editor and commits synchronously, so the
 * caller waits for the disk write. Migration and import do nothing, since the data already lives
 * in SharedPreferences.
 */
package com.bramenia.android.common.kv

import android.content.Context
import android.content.SharedPreferences

internal class TutorKVImplSP(name: String) : TutorKV {

    private val sp =
        TutorKV.appContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun tryMigrateFromSP() {

    }

    override fun contains(key: String?): Boolean {
        ParamChecker.requireNonNullInDebug(key)
        return sp.contains(key)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        ParamChecker.requireNonNullInDebug(key)
        return sp.getBoolean(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        ParamChecker.requireNonNullInDebug(key)
        return sp.getInt(key, defValue)
    }

    override fun getAll(): MutableMap<String, *> {
        // Keeps the stored type of each value, unlike the string-only view of the MMKV store.
        return sp.all
    }

    override fun getLong(key: String?, defValue: Long): Long {
        ParamChecker.requireNonNullInDebug(key)
        return sp.getLong(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        ParamChecker.requireNonNullInDebug(key)
        return sp.getFloat(key, defValue)
    }

    override fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? {
        ParamChecker.requireNonNullInDebug(key)
        return sp.getStringSet(key, defValues)
    }

    override fun getString(key: String?, defValue: String?): String? {
        ParamChecker.requireNonNullInDebug(key)
        return sp.getString(key, defValue)
    }


    override fun edit(): TutorKVEditor {
        // A new editor each time: edit().putInt(k, 1) without commit or apply is discarded.
        return TutorKVEditorImplSP(sp)
    }

    override fun deleteAll() {
        edit().clear().commit()
    }

    override fun saveLong(key: String?, value: Long) {
        // The key check runs inside the editor's putLong. Writing n keys this way commits n times;
        // one edit() chain with a single commit writes once.
        edit().putLong(key, value).commit()
    }

    override fun saveInt(key: String?, value: Int) {
        edit().putInt(key, value).commit()
    }

    override fun delete(key: String?) {
        edit().remove(key).commit()
    }

    override fun saveBoolean(key: String?, value: Boolean) {
        edit().putBoolean(key, value).commit()
    }

    override fun saveStringSet(key: String?, values: Set<String>?) {
        edit().putStringSet(key, values).commit()
    }

    override fun saveFloat(key: String?, value: Float) {
        edit().putFloat(key, value).commit()
    }

    override fun saveString(key: String?, value: String?) {
        edit().putString(key, value).commit()
    }

    override fun importFromSharedPreferences(sp: SharedPreferences) {
    }


}
