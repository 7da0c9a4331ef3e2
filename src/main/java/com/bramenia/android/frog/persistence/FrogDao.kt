/*
 * Room data-access object for the frog_item table: it inserts batches, reads up to a limit of rows
 * in ascending id order, and deletes rows either by age or by a list of ids.
 */
package com.bramenia.android.frog.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class FrogDao {

    /**
     * REPLACE means an item whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(frogItems: List<FrogItem>)

    @Query("SELECT * FROM frog_item ORDER BY id LIMIT :limit")
    abstract fun queryWithLimit(limit: Int): List<FrogItem>

    @Query("DELETE FROM frog_item WHERE (timestamp <= :date)")
    abstract fun deleteDateBefore(date: Long)

    @Query("DELETE FROM frog_item WHERE id IN (:itemIds)")
    abstract fun deleteByIds(itemIds: List<Long>)

    // Deletes in chunks to stay below SQLite's bound-parameter limit
    open fun delete(itemIds: List<Long>) {
        // With 250 ids this runs three DELETE statements of 100, 100 and 50 ids, and an empty list
        // runs none.
        itemIds.chunked(DELETING_CHUNK_SIZE).forEach { chunk ->
            deleteByIds(chunk)
        }
    }

    companion object {
        private const val DELETING_CHUNK_SIZE = 100
    }
}
