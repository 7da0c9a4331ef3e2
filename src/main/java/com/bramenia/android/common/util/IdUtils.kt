/*
 * Static accessors for device identifiers. Each getter fetches the app context from
 * ApplicationHelper and calls GlobalIdUtils on every read, with no caching here. @JvmStatic lets
 * Java callers read them as static getters.
 */
package com.bramenia.android.common.util

import com.bramenia.android.common.state.utils.GlobalIdUtils

object IdUtils {

    @JvmStatic
    val globalId: Long
        get() {
            val context = ApplicationHelper.getInstance()
            return GlobalIdUtils.getGlobalId(context)
        }

    @JvmStatic
    val globalIdWithoutImei: Long
        get() {
            val context = ApplicationHelper.getInstance()
            return GlobalIdUtils.getGlobalIdWithoutImei(context)
        }

    @JvmStatic
    val androidId : String
        get() {
            val context = ApplicationHelper.getInstance()
            return GlobalIdUtils.getAndroidId(context)
        }
}
