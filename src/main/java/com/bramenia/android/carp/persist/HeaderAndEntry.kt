/*
 * One joined row from the header-entry query, before it is grouped per header.
 */
package com.bramenia.android.carp.persist

data class HeaderAndEntry(
    val headerId: Long,
    val entryId: Long,
    val headerData: ByteArray,
    val entryData: ByteArray
)
