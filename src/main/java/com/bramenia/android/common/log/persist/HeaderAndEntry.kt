/*
 * Holds one row of the header-entry join, before grouping by header.
 */
package com.bramenia.android.common.log.persist

data class HeaderAndEntry(
    val headerId: Long,
    val entryId: Long,
    val headerData: ByteArray,
    val entryData: ByteArray
)
