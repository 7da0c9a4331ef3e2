/*
 * Keeps a byte log cache in a file mapped into memory, so appended bytes survive a process
 * restart. The constructor sizes and maps the file and restores the write position from an int
 * kept in the file's last eight bytes. A file of another size is first read into legacyData and
 * deleted. append writes at the buffer position and records the new position in that tail slot.
 * popAll copies out everything written and resets the saved position to 0.
 */
package com.bramenia.android.frog.cache

import android.content.Context
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.nio.channels.FileChannel

/**
 * 基于 mmap 的 cache 实现
 *
 * cache 本质上是一个 [ByteBuffer]，通过调整 [ByteBuffer] 的 pos 和 limit 来完成 cache 的写入和读取
 *
 * [metaSavedPosBuffer] 是一个 IntBuffer，它共享了 [buffer] 的内存地址，但是占有独立的 pos 和 limit，
 * 用来对文件尾部的内容进行存取
 * */
class MappedDataCacheImpl(
    context: Context,
    isOnline: Boolean,
    private val config: FrogConfig
) : DataCache {

    companion object {
        private const val CACHE_FILE_NAME_DEV = "frog-dev.cache"
        private const val CACHE_FILE_NAME = "frog.cache"

        private const val META_COUNT = 1

        /**
         * Offset from the file end to the metadata slot: minus 8 bytes for one meta entry, so the
         * slot is the file's last 8 bytes.
         */
        private const val META_POS_INDEX_RIGHT_OFFSET = -Long.SIZE_BYTES * META_COUNT

        /**
         * 在 cache capacity 的基础上，对齐 8 位；并在尾部保留 8 字节用于存储元信息
         */
        private fun calculateTotalSize(cacheCapacity: Int) =
            Long.SIZE_BYTES * META_COUNT + cacheCapacity + when {
                // Pads capacity up to a multiple of 8: capacity 100 gives 100 % 8 = 4, so 4
                // padding bytes, and the total is 8 + 100 + 4 = 112.
                cacheCapacity % 8 == 0 -> 0
                else -> 8 - (cacheCapacity % 8)
            }

        private fun getCacheMappedFile(context: Context, isOnline: Boolean): File {
            // Online and dev modes use different file names under the app's files directory, so
            // their cached data stays apart.
            return File(context.filesDir, if (isOnline) CACHE_FILE_NAME else CACHE_FILE_NAME_DEV)
        }
    }

    /** 共享 mmap 内存区域的 IntBuffer */
    private val metaSavedPosBuffer: IntBuffer

    /** mmap 内存区域的 ByteBuffer */
    private val buffer: ByteBuffer

    /** 因为是 IntBuffer，需要 div 4 */
    private val metaSavedPosIndex = (calculateTotalSize(config.cacheCapacity) + META_POS_INDEX_RIGHT_OFFSET) / Int.SIZE_BYTES

    /**
     * Within this class it is set only by handleIncompatibleCacheFile during construction, and
     * stays null when the file was compatible or reading it failed.
     */
    override var legacyData: ByteArray? = null

    /**
     * Absolute index access, so reading or writing the saved position never moves either buffer's
     * position.
     */
    private fun getSavedPos() = metaSavedPosBuffer[metaSavedPosIndex]
    private fun setSavedPos(value: Int) {
        metaSavedPosBuffer.put(metaSavedPosIndex, value)
    }

    /**
     * The size check runs before mapping, because handleIncompatibleCacheFile reads the old tail
     * and deletes the file, so the map below creates a fresh file of totalSize.
     */
    init {
        val file = getCacheMappedFile(context, isOnline)
        val totalSize = calculateTotalSize(config.cacheCapacity)

        if (file.exists() && file.length() != totalSize.toLong()) {
            FrogDebugLogger.info("Incompatible cache file exists, recycle data.")
            handleIncompatibleCacheFile(file)
        }

        // Mapping READ_WRITE past the file's end grows the file to totalSize, and the mapping
        // stays usable after use closes the channel.
        buffer = RandomAccessFile(file, "rw").channel.use { channel ->
            channel.map(FileChannel.MapMode.READ_WRITE, 0L, totalSize.toLong())
        }
        // duplicate gives the int view its own position and limit, so it can reach the metadata
        // slot beyond the data limit set on buffer below; with capacity 100 the index is (112 - 8)
        // / 4 = 26, the int at bytes 104 to 107.
        metaSavedPosBuffer = buffer.duplicate().asIntBuffer().also {
            /* 将 limit 调整为整个文件的末尾 */
            it.limit(totalSize / Int.SIZE_BYTES)
        }

        /* 保存的位置无效时从头开始写入 */
        if (getSavedPos() !in 0..config.cacheCapacity) {
            // A newly created file reads as 0 here; any value outside 0..cacheCapacity cannot be a
            // write position, so writing restarts at the beginning.
            setSavedPos(0)
        }
        // Resumes appending after the restored content and caps the limit at cacheCapacity, so
        // writes never reach the padding or the metadata slot.
        buffer.position(getSavedPos())
        buffer.limit(config.cacheCapacity)
    }

    /**
     * Reads the int at the start of the old file's metadata slot as the saved content length, then
     * that many bytes from offset 0 into legacyData; a negative length or a read error leaves
     * legacyData null. The finally block deletes the file in every case, so the constructor maps a
     * new one of the current size.
     */
    private fun handleIncompatibleCacheFile(cacheFile: File) {
        try {
            FileInputStream(cacheFile).channel.use { fc ->
                val buf = ByteBuffer.allocate(Long.SIZE_BYTES * META_COUNT)
                fc.read(buf, cacheFile.length() + META_POS_INDEX_RIGHT_OFFSET)
                val legacyContentSize = buf.getInt(0)
                val byteArray = ByteArray(legacyContentSize)
                legacyData = byteArray
                fc.read(ByteBuffer.wrap(byteArray), 0L)
            }
        } catch (e:Exception) {
            FrogDebugLogger.error("Read incompatible cache file failed!") {
                exception(e)
            }
            legacyData = null
        } finally {
            cacheFile.delete()
        }
    }

    /**
     * put of a whole array either writes all bytes or throws BufferOverflowException without
     * writing any, so false leaves the cache unchanged. The position is saved after each
     * successful write so the content survives a restart.
     */
    override suspend fun append(data: ByteArray): Boolean {
        return try {
            buffer.put(data)
            setSavedPos(buffer.position())
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    /**
     * remaining equals cacheCapacity minus the bytes written, since the limit stays at
     * cacheCapacity between pops.
     */
    override suspend fun hasEnough(numberOfBytes: Int): Boolean {
        return buffer.remaining() >= numberOfBytes
    }

    /**
     * An empty cache gives null, not an empty array. flip sets the limit to the written length and
     * the position to 0, so get copies exactly the written bytes; the old bytes stay in the file,
     * but saving position 0 makes them unreachable after a restart.
     */
    override suspend fun popAll(): ByteArray? {
        if (buffer.position() == 0) return null
        val byteArray = ByteArray(buffer.position())
        buffer.flip()
        buffer.get(byteArray)
        setSavedPos(0)
        // Restores the append state, position 0 and limit cacheCapacity, undoing the flip.
        buffer.position(getSavedPos())
        buffer.limit(config.cacheCapacity)
        return byteArray
    }
}
