package com.vallenix.android.solar.push.log

/**
 * Account and app fields sent with every push log; kept as JSON by PushPrefStore.
 */
data class PushLogInfo(
    val userId: String? = null,
    val deviceId: String? = null,
    val productId: Int? = null,
    val version: String? = null,
    val appId: String? = null,
    val projectId: Int? = null,
    val vendor: String? = null
)
