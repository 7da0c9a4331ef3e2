/*
 * Hook for the host app; getSimOperator returns an empty string unless overridden.
 */
package com.bramenia.android.apm

interface IApmInitialization {
    fun getSimOperator(): String {
        return ""
    }
}
