/*
 * Appends log records as newline-terminated JSON to a per-day file through memory-mapped windows
 * of bufferSize bytes, and deletes day files older than a cutoff. Each add launches a coroutine on
 * the IO dispatcher that holds a mutex, so getBuffer, getBufferFile and the map helpers run for
 * one record at a time and share the buffer and file fields. When the current window fills, it is
 * forced to disk and a new window is mapped at the end of the file. Any MapFileException disables
 * writing for the rest of the instance's life.
 */
package com.bramenia.android.common.log.offline

import android.app.Application
import android.content.Context
import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.common.log.DefaultConfig
import com.bramenia.android.common.log.utils.InnerLogger
import com.bramenia.android.common.log.utils.TimeUtils
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.io.nameWithoutExtension
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OfflineStorage(
    private val application: Application,
    private val bufferSize: Int = DefaultConfig.offlineCacheBufferSize,
    private val singleLogMaxSize: Int = DefaultConfig.offlineSingleLogMaxSize,
    private val fileMaxSize: Int = DefaultConfig.offlineFileMaxSize,
    offlineOutdatedThreshold: Long = DefaultConfig.offlineOutdatedThreshold
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Set after the first mapping or file failure; once true, every later add returns without
     * writing.
     */
    private var disabled = false
    private val mutex = Mutex()
    /**
     * Current mapped window; its position is the offset of the next byte to write, and it stays
     * null until the first write.
     */
    private var buffer: MappedByteBuffer? = null
    /**
     * Resolved once on the first write, so all writes of this instance go to the file named for
     * the date of that first write.
     */
    private var file: File? = null

    init {
        // Removes day files dated before a cutoff derived from offlineOutdatedThreshold, once per
        // instance.
        launch {
            cleanOutdatedData(
                Date(TimeUtils.floorToBeginDateWithOffset(-offlineOutdatedThreshold))
            )
        }
    }

    fun add(commonLog: CommonLog): Job = launch {
        mutex.withLock {
            if (disabled) {
                return@launch
            }
            val data = (commonLog.toJson() + SEP).toByteArray()
            // Oversized records are dropped whole, so no partial record is written; the limit
            // counts the separator byte too.
            if (data.size > singleLogMaxSize) {
                InnerLogger.logError(message = "OfflineCommonLog: data size exceeds limit.")
                return@launch
            }
            try {
                putData(data)
            } catch (e: MapFileException) {
                disabled = true
                InnerLogger.logError("OfflineCommonLog: " + (e.message ?: "Create mapped buffer failed."))
            }
        }
    }

    @Throws(MapFileException::class)
    private fun putData(data: ByteArray) {
        // Splits a record across windows: with 10 bytes left in the window and a 25-byte record,
        // 10 bytes go into the current window and 15 into a newly mapped one.
        var offset = 0
        while (offset < data.size) {
            val buffer = getBuffer()
            val length = minOf(data.size - offset, buffer.remaining())
            buffer.put(data, offset, length)
            offset += length
        }
    }

    @Throws(MapFileException::class)
    private fun getBuffer(): MappedByteBuffer {
        // First use maps the file tail so writing resumes after data already in the file; a full
        // window is flushed with force and replaced by one starting at the current end of file.
        if (buffer == null) {
            buffer = mapBufferUnknownRemaining(getBufferFile(), bufferSize)
        } else if (!buffer!!.hasRemaining()) {
            buffer!!.force()
            buffer = mapBuffer(getBufferFile(), bufferSize, 0)
        }
        return buffer!!
    }

    @Throws(MapFileException::class)
    private fun getBufferFile(): File {
        var file = this.file
        if (file == null) {
            file = getLogFile(application)
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
            } catch (e: IOException) {
                throw MapFileException(e)
            } catch (e: SecurityException) {
                throw MapFileException(e)
            }
            this.file = file
        }
        return file
    }

    @Throws(MapFileException::class)
    private fun mapBuffer(file: File, bufferSize: Int, remaining: Int): MappedByteBuffer {
        // Maps bufferSize bytes starting remaining bytes before the end of the file; a READ_WRITE
        // mapping past the end grows the file, and the grown region reads as zeros.
        return withFileChannelForMap(file) { channel ->
            channel.map(FileChannel.MapMode.READ_WRITE, channel.size() - remaining, bufferSize.toLong())
        }
    }

    @Throws(MapFileException::class)
    private fun mapBufferUnknownRemaining(file: File, bufferSize: Int): MappedByteBuffer {
        return withFileChannelForMap(file) { channel ->
            var buffer = channel.map(
                FileChannel.MapMode.READ_WRITE,
                max(channel.size() - bufferSize, 0L),
                bufferSize.toLong()
            )
            val remainingPos = searchRemainingPos(buffer)
            // remainingPos equals bufferSize only when the window's last byte is non-zero, meaning
            // the window is full, so a fresh window is mapped after it.
            if (remainingPos >= bufferSize) {
                buffer = channel.map(FileChannel.MapMode.READ_WRITE, channel.size(), bufferSize.toLong())
            } else {
                buffer.position(remainingPos)
            }
            return@withFileChannelForMap buffer
        }
    }

    @Throws(MapFileException::class)
    private fun withFileChannelForMap(file: File, block: (FileChannel) -> MappedByteBuffer): MappedByteBuffer {
        try {
            // These checks run before every mapping: too little free space, or a file already at
            // fileMaxSize, ends writing through MapFileException, which add turns into disabled.
            if (file.freeSpace < DefaultConfig.offlineMinFreeSpace) {
                throw MapFileException("Free space is too small.")
            }
            // The channel is closed once the block returns; the mapping stays valid without it.
            return RandomAccessFile(file, "rw").channel.use { channel ->
                if (channel.size() >= fileMaxSize) {
                    throw MapFileException("File size is too large.")
                }
                block(channel)
            }
        } catch (e: SecurityException) {
            throw MapFileException(e)
        } catch (e: IOException) {
            throw MapFileException(e)
        }
    }

    // Position right after the last non-zero byte of the mapped region.
    private fun searchRemainingPos(buffer: ByteBuffer): Int {
        // Zero bytes count as unwritten space; with bufferSize 8 holding "ab\n" followed by zeros,
        // i stops at 2 and 3 is returned.
        var i = bufferSize - 1
        while (i >= 0 && buffer.get(i) == 0.toByte()) {
            i--
        }
        return i + 1
    }

    internal fun cleanOutdatedData(dateBefore: Date) {
        // Names that do not parse as a date once the prefix is removed are kept, and a file whose
        // parsed date equals dateBefore is not before it, so it stays too.
        val outdatedFiles = storageDir(application).listFiles().filter {
            val dateStr = it.nameWithoutExtension.removePrefix(OFFLINE_FILE_PREFIX)
            return@filter try {
                val date = SimpleDateFormat(DATE_TEMPLATE, Locale.getDefault()).parse(dateStr)
                date.before(dateBefore)
            } catch (ignore: ParseException) {
                false
            }
        }
        outdatedFiles.forEach {
            it.delete()
        }
    }

    companion object {
        private const val OFFLINE_DIR_NAME = "offline-logs"
        private const val OFFLINE_FILE_PREFIX = "offline-log-"
        private const val DATE_TEMPLATE = "yyyy-MM-dd"
        private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L
        private const val SEP = "\n"

        private fun storageDir(context: Context) = File(
            context.filesDir,
            OFFLINE_DIR_NAME
        ).apply {
            // Creates the directory on first use so that getLogFile paths can be created directly.
            if (!exists()) {
                mkdirs()
            }
        }

        /**
         * One file per day, named with DATE_TEMPLATE in the default locale, the same format
         * cleanOutdatedData parses back.
         */
        internal fun getLogFile(context: Context, date: Date = Date()) = File(
            storageDir(context),
            OFFLINE_FILE_PREFIX + SimpleDateFormat(DATE_TEMPLATE, Locale.getDefault()).format(date) + ".log"
        )

        fun getLogFiles(context: Context, startTime: Long, endTime: Long) =
            (TimeUtils.floorToBeginDate(startTime) until endTime step DAY_IN_MILLIS).map {
                getLogFile(context, Date(it))
            }
    }
}
