/*
 * Stores one process-wide hotline string, empty until setup replaces it.
 */
package com.bramenia.android.common.helper

object HotlineHelper {
    private var hotline: String = ""

    fun getHotline(): String {
        return hotline
    }

    fun setup(hotline: String) {
        HotlineHelper.hotline = hotline
    }
}
