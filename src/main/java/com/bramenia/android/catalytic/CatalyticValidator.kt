/*
 * Checks a single entry before a unit adds it to a group.
 */
package com.bramenia.android.catalytic

interface CatalyticValidator<Plain : PlainEntry> {
    fun validate(entry: Plain): Boolean
}
