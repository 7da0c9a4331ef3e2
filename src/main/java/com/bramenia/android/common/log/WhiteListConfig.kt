/*
 * Answers whether a given URL string passes a whitelist check.
 */
package com.bramenia.android.common.log

interface WhiteListConfig {
    fun isInWhiteList(url: String): Boolean
}
