/*
 * Room row for one log entry, linked to its header by an indexed foreign key; headerId is mutable
 * so the DAO can set it after inserting the header, and an id of 0 lets Room generate one.
 */
package com.bramenia.android.common.log.persist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "Entry",
    foreignKeys = [ForeignKey(
        entity = HeaderItem::class,
        parentColumns = ["headerId"],
        childColumns = ["headerId"]
    )],
    indices = [Index("headerId")]
)
data class EntryItem(
    val data: ByteArray,
    var headerId: Long = 0,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "entryId")
    val id: Long = 0,
    val timestamp: Long = System.currentTimeMillis()
)
