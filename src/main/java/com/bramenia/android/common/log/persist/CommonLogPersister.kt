/*
 * Adapts the Room log tables to the Persister contract. put splits an incoming byte stream into
 * header and entry records and stores each header group. peek reads the newest stored rows and
 * packs one header with as many of its entries as fit a byte limit. remove and clearOutdatedData
 * delete by id or by age. Every operation runs on the IO dispatcher and returns false or an empty
 * result instead of throwing when the database fails or was never built.
 */
package com.bramenia.android.common.log.persist

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.common.log.dispatch.Persister
import com.bramenia.android.common.log.model.DataType
import com.bramenia.android.common.log.utils.InnerLogger
import com.bramenia.android.common.log.utils.splitAsCommonLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Pair

/**
 * An implementation of [Persister] based on room database.
 */
class CommonLogPersister(context: Context, isOnline: Boolean) : Persister {

    /**
     * This turns false when the database cannot be built, and every public method checks it first,
     * so the unset lateinit database is never touched.
     */
    private var enabled = true

    private lateinit var database: CommonLogDatabase

    init {
        // Online and in-house modes use separate database files.
        val name = if (isOnline) COMMON_LOG_DATABASE_NAME else COMMON_LOG_DATABASE_NAME_IN_HOUSE
        try {
            database = Room.databaseBuilder(context, CommonLogDatabase::class.java, name).build()
        } catch (e: SQLException) {
            InnerLogger.logError("Database init failed, disable data persisting.")
            enabled = false
        }
    }

    override suspend fun put(data: ByteArray): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                // Each header group is inserted in its own transaction, so a failure part-way
                // through leaves the earlier groups stored.
                data
                    .parseData()
                    .forEach { database.commonLogDao().insert(it.first, it.second) }
                true
            } catch (e: InvalidProtocolBufferException) {
                false
            } catch (e: SQLException) {
                false
            }
        }
    }

    override suspend fun peek(
        count: Int,
        limitSize: Int
    ): Pair<ByteArray?, List<Long>> {
        if (!enabled) return null to emptyList()
        return withContext(Dispatchers.IO) {
            try {
                database
                    .commonLogDao()
                    .query(count)
                    .mergeData(limitSize)
            } catch (e: SQLException) {
                InnerLogger.logError("Query database entries failed.")
                null to emptyList()
            }
        }
    }

    override suspend fun remove(ids: List<Long>): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                database.commonLogDao().delete(ids)
                true
            } catch (e: SQLException) {
                false
            }
        }
    }

    override suspend fun clearOutdatedData(dateBefore: Long): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                database.commonLogDao().deleteBeforeDate(dateBefore)
                true
            } catch (e: SQLException) {
                false
            }
        }
    }

    /**
     * Each entry is attached to the latest header before it. Entries that come before any header
     * are dropped when the first header resets the list, and records of other types are ignored.
     */
    private fun ByteArray.parseData(): List<Pair<HeaderItem, List<EntryItem>>> {
        val result = mutableListOf<Pair<HeaderItem, List<EntryItem>>>()
        var header: HeaderItem? = null
        var entries: MutableList<EntryItem> = mutableListOf()
        splitAsCommonLog()
            .forEach { log ->
                when (log.first) {
                    DataType.HEADER -> {
                        header?.let { result.add(it to entries) }
                        header = HeaderItem(log.second)
                        entries = mutableListOf()
                    }
                    DataType.ENTRY -> entries.add(EntryItem(log.second))
                    else -> Unit
                }
            }
        // Adds the last group, which no later header would close.
        header?.let { result.add(it to entries) }
        return result
    }

    /**
     * Only the first group that has entries is used. For example, with a limit of 100, a 20-byte
     * header and entries of 30, 40 and 20 bytes give 20 + 30 + 40 = 90 bytes and two entry ids,
     * because adding the last entry would make 110.
     */
    private fun List<Pair<HeaderItem, List<EntryItem>>>.mergeData(limitSize: Int): Pair<ByteArray?, List<Long>> {
        if (isEmpty()) return null to emptyList()

        var body = mutableListOf<ByteArray>()
        val entryIds = mutableListOf<Long>()

        var contentLength = 0
        for (logs in this) {
            val header = logs.first
            val entries = logs.second
            if (entries.isEmpty()) {
                continue
            }

            val headerAndFirstEntrySize = header.data.size + entries.first().data.size
            // If even the header and the first entry do not fit, nothing is taken, and an empty
            // array with no ids is returned.
            if (contentLength + headerAndFirstEntrySize > limitSize) break

            body.add(header.data)

            val firstEntry = entries.first()
            entryIds.add(firstEntry.id)

            body.add(firstEntry.data)
            contentLength += headerAndFirstEntrySize

            for (entry in entries.drop(1)) {
                val newLength = contentLength + entry.data.size
                if (newLength > limitSize) break

                body.add(entry.data)
                entryIds.add(entry.id)
                contentLength = newLength
            }
            // Stops after one header, so a single peek never mixes data from two headers.
            break
        }

        // The array is sized to exactly the counted bytes, and the records are written into it
        // back to back.
        val bytes = ByteArray(contentLength)
        val outputStream = CodedOutputStream.newInstance(bytes)
        body.forEach { outputStream.writeRawBytes(it) }
        outputStream.flush()

        return bytes to entryIds
    }

    companion object {

        private const val COMMON_LOG_DATABASE_NAME = "CommonLogV2Database"

        private const val COMMON_LOG_DATABASE_NAME_IN_HOUSE = "CommonLogV2Database_InHouse"
    }
}
