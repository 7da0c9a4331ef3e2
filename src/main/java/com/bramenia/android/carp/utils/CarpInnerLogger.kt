/*
 * Writes internal error messages to the Android log under one fixed tag.
 */
package com.bramenia.android.carp.utils

import android.util.Log

object CarpInnerLogger {
  private const val TAG = "Carp"

  internal fun logError(message: String) {
    Log.e(TAG, message)
  }
}
