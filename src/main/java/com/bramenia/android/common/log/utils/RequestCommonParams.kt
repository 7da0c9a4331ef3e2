package com.bramenia.android.common.log.utils

import android.net.Uri

/**
 * The query parameters every request to the log hosts carries.
 */
internal data class RequestCommonParams(
    val productId: Int,
    val udid: String,
    val sdkVersion: String
) {
    /**
     * The keys go out exactly as written, and mapOf keeps this order when they are appended.
     */
    fun toMap() = mapOf(
        "productId" to productId.toString(),
        "YFD_U" to udid,
        "sdkVersion" to sdkVersion
    )
}

/**
 * Existing query parameters are kept, and the common ones are appended after them.
 */
internal fun String.withCommonParams(params: RequestCommonParams): String {
    // "p?a=1" becomes "p?a=1&productId=…&YFD_U=…&sdkVersion=…"; a key already present is added a
    // second time, not replaced.
    val builder = Uri.parse(this).buildUpon()
    params.toMap().forEach {
        builder.appendQueryParameter(it.key, it.value)
    }
    return builder.build().toString()
}
