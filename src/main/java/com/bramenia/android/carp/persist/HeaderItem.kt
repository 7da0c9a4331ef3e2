package com.bramenia.android.carp.persist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "header"
)
/**
 * An id of 0 lets Room generate the key on insert.
 */
data class HeaderItem(
    @ColumnInfo(name = "data")
    val data: ByteArray,
    @PrimaryKey(
        autoGenerate = true
    )
    @ColumnInfo(name = "id")
    val id: Long = 0
)
