/*
 * Returns the fixed string "accessFlags" as the name of the modifiers field.
 */
package com.bramenia.android.common.helper

import kotlin.jvm.JvmStatic

@Suppress("unused")
object GsonHackUtil {
    @JvmStatic
    fun getModifiersFieldName(): String {
        return "accessFlags"
    }
}
