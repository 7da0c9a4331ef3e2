/*
 * Chains writes: each put, remove or clear returns the editor, and commit or apply finishes the
 * chain; the MMKV editor writes immediately, and both calls do nothing there.
 */
package com.bramenia.android.common.kv

interface TutorKVEditor {
    fun commit()

    fun apply()

    fun clear(): TutorKVEditor

    fun putLong(key: String?, value: Long): TutorKVEditor

    fun putInt(key: String?, value: Int): TutorKVEditor

    fun remove(key: String?): TutorKVEditor

    fun putBoolean(key: String?, value: Boolean): TutorKVEditor

    fun putStringSet(key: String?, values: Set<String>?): TutorKVEditor

    fun putFloat(key: String?, value: Float): TutorKVEditor

    fun putString(key: String?, value: String?): TutorKVEditor
}
