/*
 * Wraps a single SharedPreferences.Editor taken at construction, so chained calls stage changes on
 * it until commit or apply writes them; each put and remove checks the key first.
 */
package com.bramenia.android.common.kv

import android.content.SharedPreferences

class TutorKVEditorImplSP(sp: SharedPreferences) : TutorKVEditor {
    /**
     * TutorKVImplSP.edit builds a new instance per call, so changes staged here stay invisible to
     * other editors until written.
     */
    private val editor = sp.edit()

    override fun commit() {
        // Writes synchronously; the success flag that SharedPreferences returns is dropped.
        editor.commit()
    }

    override fun apply() {
        editor.apply()
    }

    override fun clear(): TutorKVEditor {
        // SharedPreferences runs clear before the staged puts at commit, whatever the call order.
        editor.clear()
        return this
    }

    override fun putLong(key: String?, value: Long): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        editor.putLong(key, value)
        return this
    }

    override fun putInt(key: String?, value: Int): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        editor.putInt(key, value)
        return this
    }

    override fun remove(key: String?): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        editor.remove(key)
        return this
    }

    override fun putBoolean(key: String?, value: Boolean): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        editor.putBoolean(key, value)
        return this
    }

    override fun putStringSet(key: String?, values: Set<String>?): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        // A null set acts like remove in SharedPreferences.
        editor.putStringSet(key, values)
        return this
    }

    override fun putFloat(key: String?, value: Float): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        editor.putFloat(key, value)
        return this
    }

    override fun putString(key: String?, value: String?): TutorKVEditor {
        ParamChecker.requireNonNullInDebug(key)
        editor.putString(key, value)
        return this
    }

}
