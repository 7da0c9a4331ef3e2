/*
 * Returns price text: the given string if non-empty, else the number.
 */
package com.bramenia.tutor.model.helper

fun convertPriceValue(price: Double, priceStr: String?): String {
    // toInt truncates toward zero, so 12.9 becomes "12".
    return if (priceStr.isNullOrEmpty()) price.toInt().toString() else priceStr
}
