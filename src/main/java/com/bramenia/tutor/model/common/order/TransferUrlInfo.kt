/*
 * Pairs a url with a title, both defaulting to empty strings.
 */
package com.bramenia.tutor.model.common.order

data class TransferUrlInfo(
        val url: String = "",
        val title: String = ""
)
