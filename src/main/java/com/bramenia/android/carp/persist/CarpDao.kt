/*
 * Room data access for persisted batches, where each header row owns entry rows through header_id.
 * Inserting writes the header first so that its generated id can be stamped onto the entries, all
 * in one transaction. Reads join headers to the oldest entries and regroup the rows per header.
 * Deletes remove entries by id or by age, then sweep away headers that have no entries left.
 */
package com.bramenia.android.carp.persist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class CarpDao {

    @Insert
    abstract fun insertHeader(headerItem: HeaderItem): Long

    @Insert
    abstract fun insertEntries(entryItems: List<EntryItem>)

    @Transaction
    open fun insert(headerItem: HeaderItem, entryItems: List<EntryItem>) {
        val headerId = insertHeader(headerItem)
        entryItems.forEach {
            it.headerId = headerId
        }
        insertEntries(entryItems)
    }

    /**
     * The limit applies twice: the subquery takes the lowest entry ids, and the outer limit caps
     * the joined rows, so at most limit entries come back, ordered by header and then by entry id.
     */
    @Query(
        "SELECT h.id AS headerId, e.id AS entryId, h.data AS headerData, e.data AS entryData FROM header h " +
                "JOIN (SELECT id, header_id, data FROM entry ORDER BY id LIMIT :limit) e " +
                "ON h.id = e.header_id " +
                "ORDER by h.id, e.id LIMIT :limit"
    )
    abstract fun queryHeaderAndEntry(limit: Int): List<HeaderAndEntry>

    /**
     * Groups rows by header id in first-seen order, since mutableMapOf keeps insertion order; for
     * example, rows (h1,e1),(h1,e2),(h2,e3) yield h1 with [e1,e2] and h2 with [e3].
     */
    open fun query(limit: Int): List<Pair<HeaderItem, List<EntryItem>>> = queryHeaderAndEntry(limit)
        .fold(mutableMapOf<Long, MutableList<HeaderAndEntry>>()) { acc, headerAndEntryItem ->
            acc.apply {
                val headId = headerAndEntryItem.headerId
                when (this.contains(headId)) {
                    true -> get(headId)?.add(headerAndEntryItem)
                    else -> this[headId] = mutableListOf(headerAndEntryItem)
                }
            }
        }.map {
            Pair(
                first = HeaderItem(it.value.first().headerData, it.key),
                second = it.value.map { item ->
                    EntryItem(item.entryData, item.headerId, item.entryId)
                }
            )
        }

    @Query("DELETE FROM header WHERE NOT EXISTS(SELECT * FROM entry WHERE header.id = entry.header_id)")
    abstract fun deleteHeadersWithoutEntry()

    @Query("DELETE FROM entry WHERE id IN (:entryIds)")
    abstract fun deleteEntries(entryIds: List<Long>)

    @Query("DELETE FROM entry WHERE timestamp < :date")
    abstract fun deleteDataBeforeDate(date: Long)

    @Transaction
    open fun delete(entryIds: List<Long>) {
        // Deletes in chunks to keep each IN list bounded; 250 ids become three statements of 100,
        // 100 and 50.
        entryIds.chunked(DELETING_CHUNK_SIZE).forEach(::deleteEntries)
        deleteHeadersWithoutEntry()
    }

    @Transaction
    open fun deleteBeforeDate(date: Long) {
        deleteDataBeforeDate(date)
        deleteHeadersWithoutEntry()
    }

    companion object {
        private const val DELETING_CHUNK_SIZE = 100
    }
}
