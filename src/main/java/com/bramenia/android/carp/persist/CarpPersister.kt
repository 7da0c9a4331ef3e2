package com.bramenia.android.carp.persist

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.data.DataType
import com.bramenia.android.carp.dispatcher.Persister
import com.bramenia.android.carp.utils.CarpInnerLogger
import com.bramenia.android.carp.utils.split
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An implementation of [Persister] based on the room database [CarpDatabase].
 */
internal class CarpPersister(context: Context, isOnline: Boolean) : Persister {

    /**
     * Turned off for the object's lifetime when the database can't be built; every method then
     * returns false or empty.
     */
    private var enabled = true

    /**
     * Unset when enabled is false; every access sits behind that check.
     */
    private lateinit var database: CarpDatabase

    init {
        // Online and in-house builds write to separate database files.
        val name = if (isOnline) CARP_DATABASE_NAME else CARP_DATABASE_NAME_IN_HOUSE
        try {
            database = Room.databaseBuilder(context, CarpDatabase::class.java, name).build()
        } catch (e: SQLException) {
            CarpInnerLogger.logError("Database init failed, disable data persisting.")
            enabled = false
        }
    }

    override suspend fun put(data: ByteArray): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                // The whole payload is parsed before any insert, so corrupt bytes store nothing.
                data.parseData().forEach { database.carpDao().insert(it.first, it.second) }
                true
            } catch (e: InvalidProtocolBufferException) {
                Carp.reportException(e)
                false
            } catch (e: SQLException) {
                Carp.reportException(e)
                false
            }
        }
    }

    override suspend fun peek(count: Int, limitSize: Int): Pair<ByteArray, List<Long>> {
        // Empty bytes and no ids mean there is nothing to send or remove.
        if (!enabled) return ByteArray(0) to emptyList()
        return withContext(Dispatchers.IO) {
            try {
                database.carpDao().query(count).mergeData(limitSize)
            } catch (e: SQLException) {
                Carp.reportException(e)
                ByteArray(0) to emptyList()
            }
        }
    }

    override suspend fun remove(ids: List<Long>): Boolean = runDao { database.carpDao().delete(ids) }

    override suspend fun clearOutdatedData(dateBefore: Long): Boolean =
        runDao { database.carpDao().deleteBeforeDate(dateBefore) }

    private suspend fun runDao(block: () -> Unit): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                block()
                true
            } catch (e: SQLException) {
                Carp.reportException(e)
                false
            }
        }
    }

    /**
     * Splits a framed stream into groups, each header followed by its entries. Entries before the
     * first header and frames of unknown type are dropped.
     */
    private fun ByteArray.parseData(): List<Pair<HeaderItem, List<EntryItem>>> {
        val result = mutableListOf<Pair<HeaderItem, List<EntryItem>>>()
        // Null until the first header; entries seen before it go into a list that is never added.
        var header: HeaderItem? = null
        var entries: MutableList<EntryItem> = mutableListOf()
        split().forEach { log ->
            when (log.first) {
                DataType.HEADER -> {
                    // Closes the previous group; a header with no entries is still kept, with an
                    // empty list.
                    header?.let { result.add(it to entries) }
                    header = HeaderItem(log.second)
                    entries = mutableListOf()
                }
                DataType.ENTRY -> entries.add(EntryItem(log.second))
                DataType.UNKNOWN -> Unit
            }
        }
        // Adds the last group, which no later header closes.
        header?.let { result.add(it to entries) }
        return result
    }

    /**
     * Packs the first header that has entries, with as many of its entries as fit, into one
     * payload of at most limitSize bytes.
     */
    private fun List<Pair<HeaderItem, List<EntryItem>>>.mergeData(limitSize: Int): Pair<ByteArray, List<Long>> {
        val body = mutableListOf<ByteArray>()
        val entryIds = mutableListOf<Long>()
        var contentLength = 0
        // Only one header goes into a payload; entries of later headers wait for a later peek.
        firstOrNull { it.second.isNotEmpty() }?.let { (header, entries) ->
            if (header.data.size + entries.first().data.size > limitSize) return@let
            body.add(header.data)
            contentLength = header.data.size
            for (entry in entries) {
                // Stops at the first entry that doesn't fit; later, smaller entries aren't tried.
                // Example: limit 100, header 30, entries 50 and 30 give 80 bytes with one id.
                if (contentLength + entry.data.size > limitSize) break
                body.add(entry.data)
                entryIds.add(entry.id)
                contentLength += entry.data.size
            }
        }
        // Sized to the exact sum, so the writes fill the array; if nothing was chosen it has zero
        // length.
        val bytes = ByteArray(contentLength)
        val outputStream = CodedOutputStream.newInstance(bytes)
        body.forEach { outputStream.writeRawBytes(it) }
        outputStream.flush()
        // The ids cover only the packed entries, so removing them deletes just what was sent.
        return bytes to entryIds
    }

    companion object {

        private const val CARP_DATABASE_NAME = "CarpDatabase"

        private const val CARP_DATABASE_NAME_IN_HOUSE = "CarpDatabase_InHouse"
    }
}
