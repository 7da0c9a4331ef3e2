/*
 * Keeps product and device identifiers updated from a CommonState observable and exposes them,
 * with the SDK version, as query parameters.
 */
package com.bramenia.android.carp.utils

import com.bramenia.android.common.state.CommonState
import com.bramenia.android.common.state.Observable

internal data class RequestCommonParams(
  private val observable: Observable<CommonState>,
  val sdkVersion: String
) {
  /**
   * These stay 0 and an empty string until the subscriber first receives a state.
   */
  private var productId = 0
  private var deviceId = ""

  init {
    observable.subscribe {
      productId = it.hostProductId
      deviceId = it.deviceId
    }
  }

  fun toMap() = mapOf(
      "productId" to productId.toString(),
      "YFD_U" to deviceId,
      "sdkVersion" to sdkVersion
  )
}
