package com.bramenia.android.common.log.persist

/**
 * Carries a raw header payload with an id that defaults to 0 when none is given.
 */
data class HeaderItem(val data: ByteArray, val id: Long = 0)
