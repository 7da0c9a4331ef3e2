/*
 * Contract for a source of the getOaid string, with isReady telling whether it is available.
 */
package com.bramenia.android.common.util

interface OaidDelegate {
    fun getOaid(): String

    fun isReady(): Boolean
}
