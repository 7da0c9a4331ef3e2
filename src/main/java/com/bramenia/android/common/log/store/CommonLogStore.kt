/*
 * Memory-maps a file in app-private storage so buffered log bytes and the sequence counter survive
 * a process restart. The constructor first salvages and deletes a file whose length doesn't match
 * the current capacity. It then maps the file and resumes writing at the position stored in the
 * trailer. add records the new position after every write. popAll hands out salvaged bytes first,
 * then the mapped contents, and rewinds to zero. next() keeps its counter in the trailer under its
 * own lock.
 */
package com.bramenia.android.common.log.store

import android.content.Context
import com.bramenia.android.common.log.dispatch.Store
import com.bramenia.android.common.log.DefaultConfig
import com.bramenia.android.common.log.seqId.SeqIdGenerator
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.channels.FileChannel

/**
 * Implemented on top of [ByteBuffer] which is mapped to a disk file.
 *
 * Mapped file structure:
 *
 * LogData(x)|UninitializedData(Capacity - x)|Padding|SavedPos(8)|SeqId(8)
 *
 * Logs are written to file incrementally, so the start of the UninitializedData is the write position.
 *
 * Buffer reading and writing take no dedicated locks.
 */
internal class CommonLogStore @Throws(IOException::class) constructor(
    context: Context, isOnline: Boolean, private val cacheCapacity: Int = DefaultConfig.cacheCapacity
) : Store, SeqIdGenerator {

    private val buffer: ByteBuffer
    private val metaPosBuffer: IntBuffer
    private val metaPosIndex: Int
    private val metaSeqBuffer: LongBuffer
    private val metaSeqIndex: Int

    private val seqIdLock = Any()

    // Log data recovered from an incompatible cache file, handed out by the next popAll()
    private var tempBytes: ByteArray? = null

    private var savedPos: Int
        get() = metaPosBuffer[metaPosIndex]
        set(value) {
            metaPosBuffer.put(metaPosIndex, value)
        }
    private var savedSeqId: Long
        get() = metaSeqBuffer[metaSeqIndex]
        set(value) {
            metaSeqBuffer.put(metaSeqIndex, value)
        }

    init {
        val cacheFile = getCacheFile(context, isOnline)
        val actualSize = calculateActualSize(cacheCapacity)

        var migratedSeqId: Long? = null
        // A file of a different length, for example after a capacity change, doesn't match the
        // current layout, so its contents are recovered before mapping.
        if (cacheFile.exists() && cacheFile.length() != actualSize) {
            //handle when cache capacity is modified or other compatible issues
            migratedSeqId = handleIncompatibleCacheFile(cacheFile)
        }

        buffer = RandomAccessFile(cacheFile, "rw")
            .channel
            .map(FileChannel.MapMode.READ_WRITE, 0, actualSize)

        // The trailer is accessed by absolute index. For capacity 100 the file is 120 bytes,
        // metaPosIndex is (120-16)/4 = 26 (bytes 104..107) and metaSeqIndex is (120-8)/8 = 14
        // (bytes 112..119).
        metaPosBuffer = buffer.duplicate().asIntBuffer().apply { limit((actualSize / Int.SIZE_BYTES).toInt()) }
        metaPosIndex = (((actualSize + META_POS_INDEX_OFFSET) / Int.SIZE_BYTES)).toInt()
        // An out-of-range stored position is reset so resetBuffer always places the write position
        // inside the data region.
        if (savedPos !in 0..cacheCapacity) savedPos = 0
        metaSeqBuffer = buffer.duplicate().asLongBuffer().apply { limit((actualSize / Long.SIZE_BYTES).toInt()) }
        metaSeqIndex = (((actualSize + META_SEQ_INDEX_OFFSET) / Long.SIZE_BYTES)).toInt()
        // Carries the old counter over so numbering continues after migration; otherwise the value
        // already in the trailer is used.
        migratedSeqId?.let { this.savedSeqId = it }
        resetBuffer()
    }

    /**
     * Reads the old trailer at offsets relative to the old file's own length, then loads its first
     * savedPos bytes into tempBytes. On any exception the salvaged data is dropped and 0 is
     * returned; the file is deleted in every case.
     */
    private fun handleIncompatibleCacheFile(cacheFile: File): Long {
        try {
            return FileInputStream(cacheFile).channel.use {
                val savedPosBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)
                it.read(savedPosBuffer, cacheFile.length() + META_POS_INDEX_OFFSET)
                val logSize = savedPosBuffer.getInt(0)
                val data = ByteArray(logSize)
                // Assigned before the read, so a failing read is undone by the catch block.
                tempBytes = data
                it.read(ByteBuffer.wrap(data), 0)

                val seqIdBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)
                it.read(seqIdBuffer, cacheFile.length() + META_SEQ_INDEX_OFFSET)
                seqIdBuffer.getLong(0)
            }
        } catch (e: Exception) {
            // if it's other exception, just ignore everything
            tempBytes = null
        } finally {
            cacheFile.delete()
        }
        return 0
    }

    /**
     * Limiting to cacheCapacity keeps the padding and trailer out of reach of put, so a full store
     * reports overflow instead of overwriting metadata.
     */
    private fun resetBuffer() {
        buffer.position(savedPos)
        buffer.limit(cacheCapacity)
    }

    override fun isEmpty(): Boolean {
        return buffer.position() == 0
    }

    override fun add(data: ByteArray): Boolean {
        return try {
            buffer.put(data)
            // Storing the position after each put lets init resume at this offset after a restart.
            savedPos = buffer.position()
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    override fun hasEnoughSpace(numOfBytes: Int): Boolean {
        return buffer.remaining() >= numOfBytes
    }

    override fun popAll(): ByteArray? {
        return when {
            // Salvaged bytes are returned alone; mapped data waits for the next call.
            tempBytes != null -> tempBytes.also { tempBytes = null }
            buffer.position() == 0 -> null
            else -> {
                val result = ByteArray(buffer.position())
                buffer.flip()
                buffer.get(result)
                // Must precede resetBuffer, which reads savedPos.
                savedPos = 0
                resetBuffer()
                result
            }
        }
    }

    /**
     * Returns the stored value and then increments it in the mapped trailer; seqIdLock only
     * serialises callers of next().
     */
    override fun next() = synchronized(seqIdLock) { savedSeqId.also { savedSeqId++ } }

    companion object {
        private const val CACHE_FILE_NAME = "tutor-common-log.cache"
        private const val CACHE_FILE_NAME_IN_HOUSE = "tutor-common-log-inhouse.cache"

        private const val META_NUM = 2
        /**
         * SavedPos starts 16 bytes before the file end and SeqId starts 8 bytes before it.
         */
        private const val META_POS_INDEX_OFFSET = -Long.SIZE_BYTES * META_NUM

        private const val META_SEQ_INDEX_OFFSET = -Long.SIZE_BYTES

        /**
         * Pads the capacity up to a multiple of 8 and adds 16 bytes of trailer: 100 becomes 120
         * and 96 becomes 112.
         */
        private fun calculateActualSize(cacheCapacity: Int): Long {
            return (cacheCapacity +
                (if (cacheCapacity % Long.SIZE_BYTES == 0) 0 else Long.SIZE_BYTES - cacheCapacity % Long.SIZE_BYTES) +
                Long.SIZE_BYTES * META_NUM).toLong()
        }

        fun cleanCache(context: Context, isOnline: Boolean) {
            getCacheFile(context, isOnline).delete()
        }

        /**
         * Online and in-house modes use separate files, so their buffered logs never mix.
         */
        private fun getCacheFile(context: Context, isOnline: Boolean) =
            File(context.filesDir, if (isOnline) CACHE_FILE_NAME else CACHE_FILE_NAME_IN_HOUSE)
    }
}
