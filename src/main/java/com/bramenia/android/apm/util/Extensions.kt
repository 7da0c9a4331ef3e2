/*
 * Rounds to at most two decimals, dropping trailing zeros: 3.456 gives "3.46", 2.0 gives "2".
 */
package com.bramenia.android.apm.util

import java.text.DecimalFormat

val DECIMAL_FORMAT = DecimalFormat("#.##")

fun Double.formatTwoPoint(): String {
    return DECIMAL_FORMAT.format(this)
}
