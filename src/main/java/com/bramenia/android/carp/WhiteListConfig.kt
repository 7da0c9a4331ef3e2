package com.bramenia.android.carp

/**
 * To judge if url is in white list.
 */
interface WhiteListConfig {
    /**
     * Returns true when the url is in the white list.
     */
    fun isInWhiteList(url: String): Boolean
}
