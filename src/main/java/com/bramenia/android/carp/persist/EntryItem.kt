package com.bramenia.android.carp.persist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "entry"
)
/**
 * The timestamp defaults to the creation time and drives deletion by date.
 */
data class EntryItem(
    @ColumnInfo(name = "data")
    val data: ByteArray,
    @ColumnInfo(name = "header_id")
    var headerId: Long = 0,
    @PrimaryKey(
        autoGenerate = true
    )
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long = System.currentTimeMillis()
)
