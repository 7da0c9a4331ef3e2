/*
 * Persists a single PushLogInfo as JSON in private shared preferences under one key, using a
 * lazily created Gson for both reading and writing.
 */
package com.vallenix.android.solar.push

import android.content.Context
import android.content.SharedPreferences
import com.vallenix.android.solar.push.log.PushLogInfo
import com.google.gson.Gson

const val PUSH_PREFERENCE = "solar.push.reference"
const val KEY_PUSH_LOG_INFO = "key.push.log.info"

internal object PushPrefStore {

    private val gson: Gson by lazy {
        Gson()
    }

    fun getPushInfo(context: Context): PushLogInfo? {
        // A missing key yields an empty string, which Gson parses to null, so absent data returns
        // null.
        val pushLogInfo =  getPushPreference(context).getString(KEY_PUSH_LOG_INFO, "")
        return try {
            gson.fromJson(pushLogInfo, PushLogInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setPushInfo(context: Context, logInfo: PushLogInfo) {
        val pushLogJson = gson.toJson(logInfo)
        // commit() writes synchronously before returning; its Boolean result is ignored.
        getPushPreference(context).edit().putString(KEY_PUSH_LOG_INFO, pushLogJson).commit()
    }

    private fun getPushPreference(context: Context): SharedPreferences {
        // Every call resolves the same named file through the application context.
        return context.applicationContext
                .getSharedPreferences(PUSH_PREFERENCE, Context.MODE_PRIVATE)
    }

}
