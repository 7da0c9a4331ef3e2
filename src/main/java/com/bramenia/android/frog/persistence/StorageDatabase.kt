/*
 * Room database at schema version 3, holding only FrogItem rows and reached through frogDao.
 */
package com.bramenia.android.frog.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [FrogItem::class], version = 3, exportSchema = false)
abstract class StorageDatabase : RoomDatabase() {
    abstract fun frogDao(): FrogDao
}
