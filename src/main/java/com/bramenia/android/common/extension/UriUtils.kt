/*
 * Merges extra query parameters into a URI, overriding existing keys.
 */
@file:JvmName("UriUtils")

package com.bramenia.android.common.extension

import android.net.Uri

/**
 * Each existing key keeps only its first value, since getQueryParameter returns one. For example,
 * ?a=1&b=2 merged with {b=3} gives ?a=1&b=3.
 */
fun Uri.replaceQueryParams(queryParams: Map<String, String>): Uri {
    val params = queryParameterNames.
        associate { it to getQueryParameter(it) }.toMutableMap()
    params.putAll(queryParams)

    val builder = buildUpon().clearQuery()
    for ((key, value) in params) {
        builder.appendQueryParameter(key, value)
    }
    return builder.build()
}

fun String.replaceQueryParams(queryParams: Map<String, String>): String {
    val uri = Uri.parse(this)
    return uri.replaceQueryParams(queryParams).toString()
}
