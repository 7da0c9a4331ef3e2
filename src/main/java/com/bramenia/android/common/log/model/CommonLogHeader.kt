package com.bramenia.android.common.log.model

/**
 * This is Deprecated, only for compatible, don't use this in new code
 */
@Deprecated("This is only for compatible, don't use this in new code.")
data class CommonLogHeader(
    val userId: Int = 0,
    val device: Int = 2,
    val deviceId: String = "",
    val osVersion: String = "",
    val appVersion: String = "",
    val model: String = "",
    val manufacturer: String = "",
    val operator: String = "",
    val phoneNumber: String = "",
    val screenSize: Double = 0.0,
    val screenWidth: Double = 0.0,
    val screenHeight: Double = 0.0,
    val imei: String = "",
    val qDeviceId: String = "",
    val vendor: String = "",
    val productId: String = "",
    val hostProductId: String = "",
    val hostAppVersion: String = ""
)
