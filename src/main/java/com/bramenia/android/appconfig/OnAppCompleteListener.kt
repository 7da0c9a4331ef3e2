/*
 * Callback interface with one no-argument completion hook.
 */
package com.bramenia.android.appconfig

interface OnAppCompleteListener {
    fun onComplete()
}
