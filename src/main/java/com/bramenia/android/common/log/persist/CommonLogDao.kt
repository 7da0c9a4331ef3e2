/*
 * Stores log data in Room as header rows with their entry rows, reads the newest back grouped by
 * header, and deletes entries by id or by age. Every write is a transaction: insert stores the
 * header before its entries, and each delete removes entries first and then sweeps headers left
 * with none.
 */
package com.bramenia.android.common.log.persist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlin.Pair

@Dao
abstract class CommonLogDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertHeader(headerItem: HeaderItem): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertEntries(entryItems: List<EntryItem>)

    /**
     * Insert log data.
     *
     * @param headerItem Header item.
     * @param entryItems Entry items.
     */
    @Transaction
    open fun insert(headerItem: HeaderItem, entryItems: List<EntryItem>) {
        // The returned row id becomes the foreign key of every entry, so the header must be
        // inserted before the entries.
        val headerId = insertHeader(headerItem)
        entryItems.forEach { it.headerId = headerId }
        insertEntries(entryItems)
    }

    /**
     * Rows come newest header first, and the limit counts joined rows, so it caps entries rather
     * than headers; the inner join drops headers that have no entries.
     */
    @Query("""SELECT Header.headerId, Header.data AS headerData, Header.timestamp AS headerTimestamp,
           Entry.entryId, Entry.data AS entryData, Entry.timestamp AS entryTimestamp 
           FROM Header INNER JOIN Entry ON Header.headerId = Entry.headerId 
           ORDER BY headerTimestamp DESC, Header.headerId DESC, entryTimestamp DESC LIMIT :limit""")
    abstract fun queryHeaderAndEntry(limit: Int): List<HeaderAndEntry>

    /**
     * Query log data.
     *
     * @param limit Max entry count.
     */
    open fun query(limit: Int): List<Pair<HeaderItem, List<EntryItem>>> =
        queryHeaderAndEntry(limit)
            .groupBy { it.headerId }
            .map { data ->
                HeaderItem(data.value.first().headerData, data.key) to data.value
                    .map { EntryItem(it.entryData, it.headerId, it.entryId) }
            }

    @Query("DELETE FROM Entry WHERE entryId IN (:entryIds)")
    abstract fun deleteEntries(entryIds: List<Long>)

    @Query("DELETE FROM Header WHERE headerId NOT IN (SELECT headerId FROM Entry)")
    abstract fun deleteHeadersWithoutEntry()

    /**
     * Delete entries.
     *
     * @param entryIds Entry ids to delete, deleted in chunks.
     */
    @Transaction
    open fun delete(entryIds: List<Long>) {
        // One delete query runs per chunk of at most 100 ids, so 250 ids give queries of 100, 100
        // and 50.
        entryIds.chunked(DELETING_CHUNK_SIZE, ::deleteEntries)
        deleteHeadersWithoutEntry()
    }

    /**
     * Only entries strictly older than date are removed; headers go only through the sweep that
     * follows.
     */
    @Query("DELETE FROM Entry WHERE timestamp < :date")
    abstract fun deleteDataBeforeDate(date: Long)

    /**
     * Delete outdated data before date.
     */
    @Transaction
    open fun deleteBeforeDate(date: Long) {
        deleteDataBeforeDate(date)
        deleteHeadersWithoutEntry()
    }

    companion object {

        /**
         * Max number of entry ids deleted per query.
         */
        private const val DELETING_CHUNK_SIZE = 100
    }
}
