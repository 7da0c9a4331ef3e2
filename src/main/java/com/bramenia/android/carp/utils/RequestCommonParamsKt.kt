/*
 * Appends each common parameter to a URL string as an encoded query parameter, keeping any
 * existing ones.
 */
package com.bramenia.android.carp.utils

import android.net.Uri

internal fun String.withCommonParams(params: RequestCommonParams): String {
  val builder = Uri.parse(this).buildUpon()
  params.toMap().forEach {
    builder.appendQueryParameter(it.key, it.value)
  }
  return builder.build().toString()
}
