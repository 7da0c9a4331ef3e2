/*
 * Persists FrogPacket entries in a Room database and returns them in batches. put stores each
 * serialized entry as a FrogItem stamped with the clock time. peek reads up to count items, trims
 * them by accumulated size, and returns a packet plus a token holding their ids. deleteByPeekToken
 * then removes exactly those ids, so callers peek, send, then delete. If the database could not be
 * built, enabled is false, and every method returns false or an empty result without touching the
 * database.
 */
package com.bramenia.android.frog.persistence

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.clock.FrogClock
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
internal class StorageImpl constructor(context: Context, private val clock: FrogClock, isOnline: Boolean) : Storage {

    companion object {
        private const val DATABASE_FILE_NAME = "frog_database"
        private const val DATABASE_FILE_NAME_DEV = "frog_database_dev"
    }

    private lateinit var database: StorageDatabase
    private var enabled: Boolean = true

    init {
        // isOnline selects between two database files, so data stored in the two modes is kept
        // apart.
        val databaseName = if (isOnline) DATABASE_FILE_NAME else DATABASE_FILE_NAME_DEV
        try {
            database = Room.databaseBuilder(context, StorageDatabase::class.java, databaseName).build()
        } catch (ex: SQLException) {
            FrogDebugLogger.error("Init database failed, incoming data will not be persisted!") { exception(ex) }
            // After a failed build the lateinit database stays unset; every method checks enabled
            // first, because reading database would otherwise throw.
            enabled = false
        }
    }

    protected fun finalize() {
        // The isInitialized check keeps finalize from reading the unset field after a failed init.
        if (::database.isInitialized && database.isOpen) {
            database.close()
        }
    }

    override suspend fun put(packet: FrogPacket): Boolean {
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Drop data!") { packet(packet) }
            return false
        }
        return withContext(Dispatchers.IO) {
            try {
                // A packet with null serialized entries counts as a failed save (false), not an
                // empty success.
                val serializedEntries = packet.serializedEntries ?: return@withContext false
                val items = serializedEntries.map {
                    // The clock is read once per item, so items of one packet can carry slightly
                    // different times; cleanOutdatedData compares against these values.
                    FrogItem(it, clock.currentTimeInMillis())
                }
                database.frogDao().insert(items)
                true
            } catch (ex: IOException) {
                FrogDebugLogger.error("Save data to storage failed!") { exception(ex) }
                return@withContext false
            } catch (ex: SQLException) {
                FrogDebugLogger.error("Save data to storage failed!") { exception(ex) }
                return@withContext false
            }
        }
    }

    override suspend fun peek(count: Int, limitSize: Int): Pair<FrogPacket?, Storage.PeekToken> {
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Fetch no data.")
            return Pair(null, PeekTokenImpl())
        }
        return withContext(Dispatchers.IO) {
            try {
                val items = database.frogDao().queryWithLimit(count)
                if (items.isNullOrEmpty()) {
                    return@withContext Pair(null, PeekTokenImpl())
                }
                // Stop once the accumulated data size reaches limitSize; a negative limitSize means no limit
                var sumSize = 0
                // The item that makes the running sum reach limitSize is dropped, not kept.
                // Example: sizes 40, 50, 30 with limitSize 100 give sums 40, 90, 120, so two items
                // are kept. If the first item alone reaches the limit, the packet is empty and the
                // token's id list is empty.
                val validItems = items.takeWhile {
                    sumSize += it.data.size
                    !(limitSize >= 0 && sumSize >= limitSize)
                }
                val packet = FrogPacket(validItems.map { it.data })
                val token = PeekTokenImpl(validItems.map { it.id })
                Pair(packet, token)
            } catch (ex: Throwable) {
                Frog.reportException(ex)
                FrogDebugLogger.error("Fetch data from storage failed!") { exception(ex) }
                return@withContext Pair(null, PeekTokenImpl())
            }
        }
    }

    override suspend fun deleteByPeekToken(token: Storage.PeekToken): Boolean {
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Cannot delete data.")
            return false
        }
        // Tokens from a disabled or empty peek have null ids and are rejected here. An empty id
        // list from a size-trimmed peek is rejected too.
        if (token !is PeekTokenImpl || token.itemIds.isNullOrEmpty()) {
            FrogDebugLogger.info("PeekToken is invalid. Cannot delete data.")
            return false
        }
        return withContext(Dispatchers.IO) {
            try {
                database.frogDao().delete(token.itemIds)
                true
            } catch (ex: SQLException) {
                FrogDebugLogger.error("Delete data by PeekToken failed!") { exception(ex) }
                return@withContext false
            }
        }
    }

    override suspend fun cleanOutdatedData(dateBeforeInMillis: Long): Boolean {
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Cannot clean outdated data.")
            return false
        }
        return withContext(Dispatchers.IO) {
            try {
                database.frogDao().deleteDateBefore(dateBeforeInMillis)
                true
            } catch (ex: SQLException) {
                FrogDebugLogger.error("Clean outdated data failed!") { exception(ex) }
                return@withContext false
            }
        }
    }

    /**
     * itemIds defaults to null for tokens that name no stored items.
     */
    private class PeekTokenImpl(val itemIds: List<Long>? = null) : Storage.PeekToken

}
