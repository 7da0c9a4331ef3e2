/*
 * Room database at schema version 1 holding the Header and Entry tables, reached through the log
 * DAO.
 */
package com.bramenia.android.common.log.persist

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [HeaderItem::class, EntryItem::class], version = 1)
internal abstract class CommonLogDatabase : RoomDatabase() {

    abstract fun commonLogDao(): CommonLogDao
}
