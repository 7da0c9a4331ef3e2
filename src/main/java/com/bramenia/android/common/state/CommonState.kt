/*
 * Immutable snapshot of user, host app and device details, changed only by copying; extension and
 * build ID default to empty.
 */
package com.bramenia.android.common.state

data class CommonState(
    val userId: Int,
    val deviceId: String,
    val hostProductId: Int,
    val osVersion: String,
    val hostAppVersion: String,
    val model: String,
    val manufacturer: String,
    val extension: Map<String, String> = emptyMap(),
    val appHubBuildId: String = "",
)
