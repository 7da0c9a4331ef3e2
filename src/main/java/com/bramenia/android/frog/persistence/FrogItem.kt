package com.bramenia.android.frog.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "frog_item")
class FrogItem(
        val data: ByteArray,
        val timestamp: Long = System.currentTimeMillis(),
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0L
)
