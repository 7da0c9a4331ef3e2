package com.bramenia.android.common.log.persist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Carries a raw header payload with an id that defaults to 0 when none is given.
 */
@Entity(tableName = "Header")
data class HeaderItem(
    val data: ByteArray,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "headerId")
    val id: Long = 0,
    val timestamp: Long = System.currentTimeMillis()
)
