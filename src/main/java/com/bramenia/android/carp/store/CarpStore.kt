package com.bramenia.android.carp.store

import android.content.Context
import com.bramenia.android.carp.SeqIdGenerator
import com.bramenia.android.carp.dispatcher.Store
import com.bramenia.android.carp.utils.ProcessHelper
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.channels.FileChannel

/**
 * Implementation of [Store] interface based on `MappedByteBuffer`.
 *
 * mmap provides some degree of persistence over process lifecycle.
 *
 * @param context the application context.
 * @param isOnline online or in-house mode.
 * @param cacheCapacity the capacity of the underlying storage.
 * @throws IOException if the cache file cannot be created.
 */
class CarpStore(
    context: Context,
    isOnline: Boolean,
    private val cacheCapacity: Int,
) : Store, SeqIdGenerator {

    companion object {

        private const val CACHE_FILE_NAME_TMPL = "tutor-carp.%s.cache"

        private const val CACHE_FILE_NAME_IN_HOUSE_TMPL = "tutor-carp-inhouse.%s.cache"

        /**
         * Two Long-sized slots follow the data: the saved position, then the seq id.
         */
        private const val META_NUM = 2

        private const val META_POS_INDEX_OFFSET = -META_NUM * Long.SIZE_BYTES

        private const val META_SEQ_INDEX_OFFSET = -Long.SIZE_BYTES

        private fun calculateActualSize(cacheCapacity: Int): Long {
            // Example: capacity 100 rounds up to 104, plus 16 bytes of meta gives a 120-byte file.
            val perfectCapacity = if (cacheCapacity % Long.SIZE_BYTES == 0) {
                cacheCapacity
            } else {
                // align to long value size to efficiently store meta values in the end
                cacheCapacity + (Long.SIZE_BYTES - cacheCapacity % Long.SIZE_BYTES)
            }
            return perfectCapacity.toLong() + META_NUM * Long.SIZE_BYTES
        }

        private fun getCacheFile(context: Context, isOnline: Boolean): File {
            val process = ProcessHelper.getProcessName(context)
            val tmpl = if (isOnline) CACHE_FILE_NAME_TMPL else CACHE_FILE_NAME_IN_HOUSE_TMPL
            // Each process gets its own file, so processes never share a mapping.
            val cacheFileName = String.format(tmpl, process)
            return File(context.filesDir, cacheFileName)
        }

        fun cleanCache(context: Context, isOnline: Boolean) {
            getCacheFile(context, isOnline).delete()
        }
    }

    private val buffer: ByteBuffer

    private val metaPosBuffer: IntBuffer

    private val metaPosIndex: Int

    private val metaSeqBuffer: LongBuffer

    private val metaSeqIndex: Int

    private var savedPos: Int
        get() = metaPosBuffer.get(metaPosIndex)
        set(value) {
            metaPosBuffer.put(metaPosIndex, value)
        }

    private var savedSeqId: Long
        get() = metaSeqBuffer.get(metaSeqIndex)
        set(value) {
            metaSeqBuffer.put(metaSeqIndex, value)
        }

    private var tempBytes: ByteArray? = null

    init {
        val cacheFile = getCacheFile(context, isOnline)
        val actualSize = calculateActualSize(cacheCapacity)
        // if cache file size changes, read the existing data into memory and keep its seq id
        val migratedSeqId: Long? = if (cacheFile.exists() && cacheFile.length() != actualSize) {
            handleIncompatibleCacheFile(cacheFile)
        } else {
            null
        }

        // use MappedByteBuffer
        buffer = RandomAccessFile(cacheFile, "rw").channel
            .map(FileChannel.MapMode.READ_WRITE, 0, actualSize)

        // view of the whole file as Ints
        metaPosBuffer = buffer.duplicate().asIntBuffer()
        // Int index of the saved position: for a 120-byte file, (120 - 16) / 4 = 26.
        metaPosBuffer.limit((actualSize / Int.SIZE_BYTES).toInt())
        // the saved position is stored at the start of the meta block
        metaPosIndex = ((actualSize + META_POS_INDEX_OFFSET) / Int.SIZE_BYTES).toInt()
        // A stale or corrupt position outside the data area would make resetBuffer fail, so it
        // falls back to empty; a position at cacheCapacity is a full cache and is kept.
        if (savedPos < 0 || savedPos > cacheCapacity) {
            savedPos = 0
        }

        // as the last Long block, save the seq id
        metaSeqBuffer = buffer.duplicate().asLongBuffer()
        metaSeqBuffer.limit((actualSize / Long.SIZE_BYTES).toInt())
        // Long index of the seq id: for a 120-byte file, (120 - 8) / 8 = 14.
        metaSeqIndex = ((actualSize + META_SEQ_INDEX_OFFSET) / Long.SIZE_BYTES).toInt()

        // migrate the old seq id, do this before resetting the buffer
        migratedSeqId?.let {
            savedSeqId = it
        }

        // Restores the write position from the file so data written before a restart is kept.
        resetBuffer()
    }

    /**
     * When the cache size changes, reads the existing data of the old cache file into [tempBytes]
     * and returns its saved seq id; the old file is deleted in any case.
     * This logic is called before [buffer] is set properly.
     */
    private fun handleIncompatibleCacheFile(cacheFile: File): Long {
        try {
            val cache = FileInputStream(cacheFile)
            cache.channel.use { channel ->
                // read the saved position
                val savedPosBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)
                // Only the first Int of this 8-byte read is the position; the rest is padding.
                channel.read(savedPosBuffer, cacheFile.length() + META_POS_INDEX_OFFSET)
                // allocate the cache bytes
                val tempBytes = ByteArray(savedPosBuffer.getInt(0))
                this.tempBytes = tempBytes
                channel.read(ByteBuffer.wrap(tempBytes), 0)
                // migrate seq id
                val seqIdBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)
                channel.read(seqIdBuffer, cacheFile.length() + META_SEQ_INDEX_OFFSET)
                return seqIdBuffer.getLong(0)
            }
        } catch (e: Exception) {
            tempBytes = null
        } finally {
            // delete the cache file anyway
            cacheFile.delete()
        }
        // On any read failure the migrated bytes are dropped and the seq id restarts at 0.
        return 0
    }

    private fun resetBuffer() {
        buffer.position(savedPos)
        // The limit stops writes before the meta block, so data never overwrites the saved
        // position or seq id.
        buffer.limit(cacheCapacity)
    }

    override fun isEmpty(): Boolean {
        return buffer.position() == 0
    }

    override fun add(data: ByteArray): Boolean {
        return try {
            buffer.put(data)
            // Saved after every put so the mapped file always records how much data is valid.
            savedPos = buffer.position()
            true
        } catch (excp: BufferOverflowException) {
            false
        }
    }

    override fun hasEnoughSpace(numOfBytes: Int): Boolean {
        return buffer.remaining() >= numOfBytes
    }

    override fun popAll(): ByteArray? {
        // check if there are bytes to be migrated from the old cache file
        tempBytes?.let {
            tempBytes = null
            return it
        }

        // normal logic to load bytes from the cache file
        if (buffer.position() == 0) {
            return null
        }

        val array = ByteArray(buffer.position())
        buffer.flip()
        buffer.get(array)
        // Must be zeroed before resetBuffer, which positions the buffer at savedPos.
        savedPos = 0
        resetBuffer()
        return array
    }

    override fun next(): Long {
        // The seq id lives in the mapped file, so each increment is persisted at once.
        synchronized(seqIdLock) {
            val old = savedSeqId
            savedSeqId += 1
            return old
        }
    }

    /**
     * Declared after init but only used in next, so it is set before any call.
     */
    private val seqIdLock = Object()
}
