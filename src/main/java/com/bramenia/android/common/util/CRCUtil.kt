/*
 * Parses a decimal string into a Long. When toLongOrNull fails or gives 0, it adds up the digits
 * one by one instead, and that sum wraps silently on overflow.
 */
package com.bramenia.android.common.util

import kotlin.text.toLongOrNull

object CRCUtil {

    private const val TEN = 10

    @JvmStatic
    fun crcString2Long(str: String) : Long {
        var long = str.toLongOrNull() ?: 0L
        if (long == 0L) {
            for (ch in str.toCharArray()) {
                long = long * TEN + (ch - '0')
            }
        }
        return long
    }
}
