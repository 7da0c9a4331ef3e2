/*
 * Describes the app and device; ids and category are fixed, while version, model, udid, vendor and
 * host version may change.
 */
package com.bramenia.android.appconfig.data

data class AppFlags(
        val productId: Int,
        val hostProductId: Int,
        val category: Int,
        var appVersion: String,  // 客户端版本号
        var model: String,  //手机型号
        var udid: String,
        var vendor: String? = null, // 渠道
        var hostVersion: String? = null, // 宿主版本号
)
