/*
 * Room database holding the header and entry tables at schema version 3, auto-migrating from
 * version 2 and exposing the DAO.
 */
package com.bramenia.android.carp.persist

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [HeaderItem::class, EntryItem::class],
    version = 3,
    autoMigrations = [
        AutoMigration(from = 2, to = 3),
    ],
)
internal abstract class CarpDatabase : RoomDatabase() {

    abstract fun carpDao(): CarpDao

}
