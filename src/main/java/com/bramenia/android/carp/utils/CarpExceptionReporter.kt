/*
 * Callback contract that receives a Throwable for an implementer to report.
 */
package com.bramenia.android.carp.utils

interface CarpExceptionReporter {
  fun onException(throwable: Throwable)
}
